/*
 * A generic BaseFragment subclass that forwards layout, menu, toolbar, ad, consent and update
 * settings to its parent. A second constructor fills the defaults from a bit mask. The view-cache
 * hook is empty in this class; onDestroyView and releaseResources both call it.
 */
package app.base2;

import androidx.databinding.ViewDataBinding;

import app.base.BaseFragment;
import app.base.BaseViewModel;

import kotlin.reflect.KClass;
import com.renviza.scrum.R;

public class ViewModelActivity<ViewModelType extends BaseViewModel, DataBindingType extends ViewDataBinding>
        extends BaseFragment<ViewModelType, DataBindingType> {

    public ViewModelActivity(KClass<ViewModelType> viewModelClass, int layout, int menu, int defaultToolbarId,
                       boolean showAd, boolean checkConsent, boolean checkAppUpdate) {
        // The parent takes showAd before defaultToolbarId, so the arguments are reordered here.
        super(viewModelClass, layout, menu, showAd, defaultToolbarId, checkConsent, checkAppUpdate);
    }

    public ViewModelActivity(KClass viewModelClass, int layout, int menu, int defaultToolbarId,
                       boolean showAd, boolean checkConsent, boolean checkAppUpdate, int mask) {
        // Mask bits: 4 uses R.menu.main, 8 uses R.id.nav_home, 0x10 forces showAd false, and 0x20
        // or 0x40 force the consent or update check true. For example, mask 0x30 hides the ad and
        // turns the consent check on.
        this(viewModelClass, layout, (mask & 4) != 0 ? R.menu.main : menu,
                (mask & 8) != 0 ? R.id.nav_home : defaultToolbarId, (mask & 0x10) != 0 ? false : showAd,
                (mask & 0x20) != 0 ? true : checkConsent, (mask & 0x40) != 0 ? true : checkAppUpdate);
    }


    /**
     * Clears the view cache after the base class's onDestroyView.
     */
    @Override
    public void onDestroyView() {
        // The parent's teardown runs first, then the cache hook.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
        _$_clearFindViewByIdCache();
    }

    /**
     * Does nothing here, so the calls to it have an effect only when a subclass overrides it.
     */
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void releaseResources() {
        _$_clearFindViewByIdCache();
    }

}
