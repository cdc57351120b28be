/*
 * Activity base that passes a fixed ad unit id string to BaseActivity and picks default menu,
 * toolbar and check flags from a bit mask.
 */
package app.base2;

import android.annotation.SuppressLint;

import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;

import com.renviza.scrum.R;

@SuppressLint({"Registered"})
public class AdActivity<ViewModelType extends BaseViewModel, DataBindingType extends ViewDataBinding> extends BaseActivity<ViewModelType, DataBindingType> {
   public AdActivity(kotlin.reflect.KClass viewModelClass, int layout, int menu, Integer toolbarId, boolean checkConsent, boolean checkAppUpdate, int mask) {
      // Mask bits: 4 uses R.menu.main, 8 uses R.id.toolbar (null when clear), and 0x10 or 0x20
      // force the consent or update check off. For example, mask 0x14 gives R.menu.main and no
      // consent check.
      super(viewModelClass, layout, (mask & 4) != 0 ? R.menu.main : menu, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            (mask & 8) != 0 ? Integer.valueOf(R.id.toolbar) : null,
            (mask & 0x10) != 0 ? false : checkConsent, (mask & 0x20) != 0 ? false : checkAppUpdate);
   }
}
