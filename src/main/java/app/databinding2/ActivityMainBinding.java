/*
 * Binds the drawer activity layout and its included app bar to a HomeViewModel. Setting the view
 * model sets bit 0x1 of the dirty flags and schedules a rebind, and invalidation sets bit 0x2. On
 * the rebind, e passes the view model down to the app bar binding and then runs that binding's
 * pending work. This way the app bar updates within the parent's own pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.home.HomeViewModel;

import com.renviza.scrum.R;
import com.google.android.material.navigation.NavigationView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMainBinding extends DrawerActivityBinding {
    /**
     * Describes the include for a layout with three view slots in total; the static block below
     * fills in its single entry.
     */
    public static final Includes includedLayouts = new Includes(3);

    public static final SparseIntArray sViewsWithIds;

    // views
    public final AppBarMainBinding appBarMain;

    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    @Override
    public boolean h() {
        synchronized (this) {
            // Reports pending work if either this binding or its included app bar still has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarMain.h()) {
            return true;
        }
        return false;

    }

    @Override
    public void i() {
        synchronized (this) {
            // Replaces the flags with the invalidate bit alone, then invalidates the child too, so
            // the next pass rebuilds both.
            mDirtyFlags = 2;
        }
        appBarMain.i();
        t();

    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no observed change ever triggers a rebind from
        // here.
        return false;
    }


    public ActivityMainBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapViews(_bindingComponent, _root));
    }

    private ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot 0 is the drawer layout at the root, slot 1 the included app bar binding and slot 2
        // the navigation view found by id.
        super (
                _bindingComponent, _root, 0, (DrawerLayout) bindings[0],
                (NavigationView) bindings[2]);
        drawerLayout.setTag(null);
        this.appBarMain = (AppBarMainBinding) bindings[1];
        // mark this binding as the container of the included one
        if (this.appBarMain != null) {
            setContainedBinding(this.appBarMain);
        }
        setRootTag(_root);
        i();
    }

    @Override
    public void w(LifecycleOwner lifecycleOwner) {
        super.w(lifecycleOwner);
        appBarMain.w(lifecycleOwner);
    }

    @Override
    public boolean x(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, as the view model; any other id returns false and
        // changes nothing.
        if (5 == variableId) {
            this.viewModel = (HomeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        HomeViewModel viewModel = this.viewModel;
        // Mask 0x3 covers both the view-model bit and the invalidate bit, so the child is updated
        // after either one.
        if ((dirtyFlags & 0x3L) != 0) {
            appBarMain.setViewModel(viewModel);
        }
        // Runs whatever the flags are, so the child's own dirty state is flushed in the same pass.
        appBarMain.f();

    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        return l(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
    }

    static {
        // Entry 0 lists the root layout's includes: the app_bar_main layout lands in view slot 1,
        // and the id map puts the navigation view at slot 2.
        includedLayouts.a[0] = new String[]{"app_bar_main"};
        includedLayouts.b[0] = new int[]{1};
        includedLayouts.c[0] = new int[]{R.layout.app_bar_main};
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }
}
