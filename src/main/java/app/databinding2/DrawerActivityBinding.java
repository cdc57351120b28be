package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.home.HomeViewModel;

import com.google.android.material.navigation.NavigationView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base binding for the drawer layout; the view model field is written by the generated subclass.
 */
public abstract class DrawerActivityBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    public HomeViewModel viewModel;

    public DrawerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      DrawerLayout drawerLayout,
                      NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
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

    public void d(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    protected static Object[] l(DataBindingComponent bindingComponent, View root, int numBindings,
                                IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** IncludedLayouts under the short field names the bound subclass writes (the same arrays). */
    protected static class Includes extends IncludedLayouts {
        public final String[][] a = layouts;
        public final int[][] b = indexes;
        public final int[][] c = layoutIds;

        public Includes(int bindingCount) {
            super(bindingCount);
        }
    }
}
