package app.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds the root LinearLayout of the activity layout.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public ActivityBaseBinding(Object obj, View view, int i, LinearLayout linearLayout) {
        // The int i is passed to super unchanged.
        super(obj, view, i);
        this.rootLayout = linearLayout;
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
}
