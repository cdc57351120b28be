package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base binding for the ad container layout.
 */
public abstract class AdContainerBinding extends ViewDataBinding {
    public final LinearLayout adContainer;
    public AdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      LinearLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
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

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        w(lifecycleOwner);
    }

    /** Sets the owner on this binding; a subclass passes it on to its included bindings too. */
    public void w(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    protected void t() {
        requestRebind();
    }

    /** Runs this included binding's pending work now, on behalf of the binding that holds it. */
    public void f() {
        executeBindingsOn(this);
    }

    protected static Object[] l(DataBindingComponent bindingComponent, View root, int numBindings,
                                IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }
}
