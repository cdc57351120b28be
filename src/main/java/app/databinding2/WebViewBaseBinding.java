/*
 * Base for bindings that drive a WebView from a BrowserViewModel. It forwards ViewDataBinding's
 * hooks to the abstract short-named members that a subclass implements. It also exposes the
 * library's protected helpers under short names, so the subclass never calls the library directly.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.browser.BrowserViewModel;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    public final WebView webView;

    /**
     * Set by a subclass when the view model variable arrives, and read on each rebind.
     */
    public BrowserViewModel viewModel;

    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    // The bound subclass writes its members under short names (h, i, m, x, e): these abstract
    // members and forwarders join them to ViewDataBinding's own API.
    public abstract boolean h();

    public abstract void i();

    public abstract boolean m(int localFieldId, Object object, int fieldId);

    public abstract boolean x(int variableId, Object variable);

    public abstract void e();

    @Override
    public boolean hasPendingBindings() {
        return h();
    }

    @Override
    public void invalidateAll() {
        i();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return m(localFieldId, object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return x(variableId, variable);
    }

    @Override
    protected void executeBindings() {
        e();
    }

    protected void t() {
        requestRebind();
    }

    protected void d(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /**
     * Observes the LiveData at the given local slot, replacing any earlier one there; passing null
     * just drops the observation.
     */
    protected boolean y(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    /**
     * Maps the inflated view tree into an array indexed by binding slot, using tagged views and
     * the id map to decide each view's slot.
     */
    protected static Object[] l(DataBindingComponent bindingComponent, View root, int numBindings,
                                IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }
}
