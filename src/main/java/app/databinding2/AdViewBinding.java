/*
 * Binds the ad layout, with a constraint-layout root in slot 0 and the ad container, found by id,
 * in slot 1. It observes nothing and writes no values, so a rebind only clears the dirty flags.
 * The view model variable is accepted so a parent can set it, but nothing reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.HomeViewModel;

import com.renviza.scrum.R;
import androidx.databinding.DataBindingComponent;

public class AdViewBinding extends AdContainerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final ConstraintLayout rootLayout;

    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    @Override
    public boolean h() {
        synchronized (this) {
            // The flags start at -1, with every bit set, so a fresh binding reports pending work
            // until its first pass clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        t();

    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public AdViewBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapViews(_bindingComponent, _root));
    }

    private AdViewBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super ( _bindingComponent, _root, 0, (LinearLayout) bindings[1] );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        i();
    }

    @Override
    public boolean x(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 returns true without storing the value or scheduling a rebind.
        if (5 == variableId) {
            // the view model is accepted but not used by this layout
            HomeViewModel viewModel = (HomeViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // Two view slots and no includes; the id map puts the adView id at slot 1.
        return l(bindingComponent, root, 2, null, sViewsWithIds);
    }

    static {
        sViewsWithIds.put(R.id.adView, 1);
    }
}
