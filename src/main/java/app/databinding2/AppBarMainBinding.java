package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.home.HomeViewModel;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Base binding for the app bar layout; subclasses decide how the view model is stored and
 * observed.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final Toolbar toolBar;

    public HomeViewModel viewModel;

    public AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      ImageView logoImage,
                      Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.toolBar = toolBar;
    }
    

    /**
     * Sets the viewModel
     */
    public abstract void setViewModel(HomeViewModel viewModel);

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

    protected boolean y(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    /** Runs this included binding's pending work now, on behalf of the binding that holds it. */
    public void f() {
        executeBindingsOn(this);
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
