package app.base2;

import android.os.Bundle;
import android.view.Menu;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.renviza.scrum.R;
import com.renviza.scrum.util.DialogsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/**
 * Activity base: binds the layout with the container's view model as variable 5, sets the toolbar
 * and options menu, shows the banner in the adView container, checks for an app update and acts on
 * the view model's state (see StateObserver).
 */
public class BaseActivity<ViewModelType extends BaseViewModel, DataBindingType extends ViewDataBinding>
        extends AppCompatActivity {
    public final int layout;
    public final int menu;
    public final String bannerAdUnit;
    /**
     * Boxed so that null can mean no toolbar to install as the action bar.
     */
    public final Integer toolbarId;
    public final boolean checkConsent;
    /**
     * When false, appUpdateManager is never created and its getter returns null.
     */
    public final boolean checkAppUpdate;
    public final Lazy<ViewModelType> viewModelLazy;
    public DataBindingType binding;
    public AppUpdateManager appUpdateManager;

    public BaseActivity(KClass<ViewModelType> viewModelClass, int layout, int menu, String bannerAdUnit,
                        Integer toolbarId, boolean checkConsent, boolean checkAppUpdate) {
        this.layout = layout;
        this.menu = menu;
        this.bannerAdUnit = bannerAdUnit;
        this.toolbarId = toolbarId;
        this.checkConsent = checkConsent;
        this.checkAppUpdate = checkAppUpdate;
        // Koin returns a Lazy, so the view model is only resolved on the first getViewModel call,
        // after the activity exists.
        this.viewModelLazy = ViewModelStoreOwnerExtKt.viewModel(this, viewModelClass, null, null);
    }

    public ViewModelType getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come after super.onCreate and before findViewById, setupViews and loadBanner,
        // which all look up views of this layout.
        binding = DataBindingUtil.setContentView(this, layout);
        // 5 is the binding variable id the layouts use for the view model
        binding.setVariable(5, getViewModel());
        // Without a lifecycle owner, LiveData used in the layout would not update the bound views.
        binding.setLifecycleOwner(this);
        if (toolbarId != null) {
            setSupportActionBar(findViewById(toolbarId));
        }
        setupViews();
        loadBanner();
        if (checkAppUpdate) {
            checkAppUpdate();
        }
        // It is tied to this activity's lifecycle, so the observer is dropped when the activity is
        // destroyed.
        getViewModel().state.observe(this, new StateObserver(this));
    }

    /**
     * Wires the views of the bound layout; subclasses override it.
     */
    public void setupViews() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu optionsMenu) {
        // The menu field must be a real menu resource; inflate fails for an id that isn't one.
        getMenuInflater().inflate(menu, optionsMenu);
        return true;
    }

    /**
     * AppCompat calls this for the toolbar's home item once no fragment has taken it. Where the
     * toolbar shows the home icon the activity handles it; elsewhere it means Up.
     */
    @Override
    public boolean onSupportNavigateUp() {
        return shouldShowHomeUp() ? handleHomeUp() : navigateUp();
    }

    /**
     * Handles the toolbar's home icon; by default it acts as back.
     */
    public boolean handleHomeUp() {
        onBackPressed();
        return true;
    }

    public boolean shouldShowHomeUp() {
        return false;
    }

    public boolean navigateUp() {
        return super.onSupportNavigateUp();
    }

    /**
     * A banner of the smart size in the layout's adView container; AdBannerLoader handles failure.
     */
    public void loadBanner() {
        // Every layout used here needs a LinearLayout with id adView; without one, container is
        // null and addView throws.
        LinearLayout container = findViewById(R.id.adView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(bannerAdUnit);
        // The request is lazy and handed to the listener, so the listener and the load below share
        // one instance.
        Lazy adRequest = LazyKt.lazy(new ServiceLocator(this, null, null));
        // The listener is set before loadAd, so no load result arrives before it is in place.
        adView.setAdListener(new AdBannerLoader(adView, bannerAdUnit, adRequest, null, this, container));
        container.addView(adView);
        adView.loadAd((AdRequest) adRequest.getValue());
    }

    /**
     * Asks Play Core for an update; ResolutionListener starts the immediate flow if one is available.
     */
    public void checkAppUpdate() {
        // It is kept for getAppUpdateManager and stays null until this runs.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ResolutionListener(this));
    }

    public AppUpdateManager getAppUpdateManager() {
        return appUpdateManager;
    }

    /**
     * Asks through the view model's state, so StateObserver shows the exit dialog.
     */
    public void exitApp() {
        // 501 is the state value that StateObserver answers with the exit dialog.
        getViewModel().setState(501);
    }

    public void showExitDialog() {
        // FinishHandler is the positive callback, so only EXIT runs a callback; CANCEL or a cancel
        // just closes the dialog.
        DialogsKt.showDialog(this, "Exit", "Do you want to close the app?", null, null, null, "EXIT", "CANCEL",
                null, null, null, null, null, null, new FinishHandler(this), null, null, null, null, null, null);
    }

    /**
     * Called when the view model reports a state other than finish or exit; nothing to do here.
     */
    public void onReady() {
    }
}
