package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.home.HomeViewModel;

import com.google.android.material.navigation.NavigationView;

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
}
