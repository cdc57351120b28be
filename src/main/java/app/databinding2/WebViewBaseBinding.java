package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.browser.BrowserViewModel;

/**
 * Base binding for the web view layout; the view model field is set by the subclass.
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {
    public final WebView webView;

    public BrowserViewModel viewModel;

    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
