package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.home.HomeViewModel;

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
}
