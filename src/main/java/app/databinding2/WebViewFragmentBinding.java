/*
 * Drives a WebView from three LiveData strings on a BrowserViewModel. Each LiveData has a local
 * slot (title 0, url 1, error 2) and a flag bit (0x1, 0x2, 0x4); a new view model sets 0x8 and
 * invalidation sets 0x10. On a rebind, e reads and re-registers only the values whose own bit or
 * one of the two shared bits is set. It then loads the page: the url value as inline HTML, the
 * title as an asset page name, and the error as an address to open or log.
 */
package app.databinding2;

import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.browser.BrowserViewModel;
import outline.StringOutlines;

import kotlin.text.StringsKt;

public class WebViewFragmentBinding extends WebViewBaseBinding {
    // views
    public final ConstraintLayout rootLayout;

    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    @Override
    public boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void i() {
        synchronized (this) {
            // 16 is the invalidate bit 0x10, which every mask in e includes.
            mDirtyFlags = 16;
        }
        t();

    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelError((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        // Only a whole-value change, field id 0, marks the title bit; the next two handlers do the
        // same for bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
            return true;
        
        }
        return false;
    }
    private boolean onChangeViewModelUrl(MutableLiveData ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
            return true;
        
        }
        return false;
    }
    private boolean onChangeViewModelError(MutableLiveData ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
            return true;
        
        }
        return false;
    }


    public WebViewFragmentBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapViews(_bindingComponent, _root));
    }

    private WebViewFragmentBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Three local fields hold the observed LiveData values; slot 1 of the mapped views is the
        // WebView.
        super(_bindingComponent, _root, 3, (WebView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(_root);
        i();
    }

    @Override
    public boolean x(int variableId, Object variable)  {
        boolean variableSet = true;
        // Stores the view model and sets bit 0x8 but registers no LiveData; that happens in the
        // next pass of e.
        if (5 == variableId) {
            this.viewModel = (BrowserViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            d(5);
            super.t();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrowserViewModel viewModel = this.viewModel;
        LiveData viewModelTitleValue = null;
        LiveData viewModelUrlValue = null;
        LiveData viewModelErrorValue2 = null;
        java.lang.String viewModelPageUrl = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelError = null;
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 combines the title, view-model and invalidate bits, so a url-only change
                // (0x2) skips this block and the title page is not reloaded.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitleValue = viewModel.title;
                        }
                        // Registering null when there is no view model drops any earlier title
                        // observation.
                        y(0, viewModelTitleValue);

                        if (viewModelTitleValue != null) {
                            // read the current value of viewModel.title
                            viewModelTitle = (String) viewModelTitleValue.getValue();
                        }
                }
                // 0x1a pairs the url bit with the two shared bits, and 0x1c below does the same
                // for error.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.url
                            viewModelUrlValue = viewModel.url;
                        }
                        y(1, viewModelUrlValue);

                        if (viewModelUrlValue != null) {
                            // read the current value of viewModel.url
                            viewModelPageUrl = (String) viewModelUrlValue.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.error
                            viewModelErrorValue2 = viewModel.error;
                        }
                        y(2, viewModelErrorValue2);

                        if (viewModelErrorValue2 != null) {
                            // read the current value of viewModel.error
                            viewModelError = (String) viewModelErrorValue2.getValue();
                        }
                }
        }
        // Loads the url value as inline HTML with the asset folder as its base, so relative links
        // and images resolve to app assets. A null or blank value leaves the view as it was.
        if ((dirtyFlags & 0x1aL) != 0) {
            // the url value holds HTML content loaded against the asset folder
            if (viewModelPageUrl != null && !StringsKt.isBlank(viewModelPageUrl)) {
                this.webView.loadDataWithBaseURL("file:///android_asset/", viewModelPageUrl, "text/html", "utf-8", null);
            }
        }
        // A title of intro opens intro.html from the www folder in the assets; a null or blank
        // title loads nothing. When several bits are set together, the url, title and error loads
        // run in that order, each starting after the previous one.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModelTitle != null && !StringsKt.isBlank(viewModelTitle)) {
                this.webView.loadUrl("file:///android_asset/www/" + viewModelTitle + ".html");
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Anything URLUtil does not accept as a URL, null included, is logged as text instead
            // of loaded.
            if (URLUtil.isValidUrl(viewModelError)) {
                this.webView.loadUrl(viewModelError);
            } else {
                Log.w(StringOutlines.concatTwo("TestLog - ", "LogTag: "), String.valueOf(viewModelError));
            }
        }
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // Two view slots and no id map: slot 0 is the root and slot 1 the tagged WebView.
        return l(bindingComponent, root, 2, null, null);
    }
}
