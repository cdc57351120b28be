/*
 * Concrete binding for activity_base. It tracks a single dirty-flag word under its own lock:
 * invalidation marks it dirty and requests a rebind, and executing bindings clears it. It accepts
 * only variable id 5, as a BaseViewModel.
 */
package app.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import androidx.databinding.DataBindingComponent;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {
    /**
     * Starts with all bits set, so the binding reads as pending until the first execution clears
     * it.
     */
    public long mDirtyFlags = -1;

    public ActivityBaseBindingImpl(DataBindingComponent component, View view) {
        // mapBindings is asked for one slot, and slot 0 holds the root LinearLayout stored as
        // rootLayout.
        super(component, view, 0, (LinearLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the new binding dirty and requests its first rebind.
        i();
    }

    @Override
    public void e() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            // The value 2 is what invalidation sets; t() then asks the base class to schedule
            // executeBindings, which calls e().
            this.mDirtyFlags = 2;
        }
        t();
    }

    @Override
    public boolean m(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean x(int i, Object obj) {
        // Ids other than 5 return false, telling the caller this binding has no such variable.
        if (5 != i) {
            return false;
        }
        // variable 5 is the view model; the cast checks its type
        BaseViewModel viewModel = (BaseViewModel) obj;
        return true;
    }
}
