/*
 * Binds the app bar layout: a toolbar whose logo image follows the view model's iconResId
 * LiveData, plus an included ad container binding. The flag bits are 0x1 for an iconResId change,
 * 0x2 for a new view model and 0x4 for invalidation. Any of them makes e re-read the LiveData,
 * re-register it at local slot 0, and set the image and toolbar background. The included binding's
 * work always runs at the end of the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ResourceIds;
import app.home.HomeViewModel;

import com.renviza.scrum.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class ContentMainBinding extends AppBarMainBinding {
    public static final Includes includedLayouts = new Includes(4);

    public static final SparseIntArray sViewsWithIds;

    // views
    public final CoordinatorLayout rootLayout;
    /**
     * Included binding in slot 2; its pending state counts toward this binding's, and it is
     * invalidated and executed together with this one.
     */
    public final AdContainerBinding contentMain;

    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    @Override
    public boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentMain.h()) {
            return true;
        }
        return false;

    }

    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        contentMain.i();
        t();

    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local slot 0 is the only observed value, and it is registered in e.
                return onChangeViewModelIconResId((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconResId(MutableLiveData ViewModelIconResId, int fieldId) {
        // LiveData reports a whole-value change as field id 0. Only that marks the icon bit and
        // returns true, which lets the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
            return true;
        
        }
        return false;
    }


    public ContentMainBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapViews(_bindingComponent, _root));
    }

    private ContentMainBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super (
                _bindingComponent, _root, 1, (ImageView) bindings[3],
                (Toolbar) bindings[1]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentMain = (AdContainerBinding) bindings[2];
        // mark this binding as the container of the included one
        if (this.contentMain != null) {
            setContainedBinding(this.contentMain);
        }
        this.toolBar.setTag(null);
        setRootTag(_root);
        i();
    }

    @Override
    public void w(LifecycleOwner lifecycleOwner) {
        super.w(lifecycleOwner);
        contentMain.w(lifecycleOwner);
    }

    @Override
    public boolean x(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((HomeViewModel) variable);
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
        LiveData viewModelIconResIdValue = null;
        int viewModelIconResIdInt = 0;
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.iconResId
                viewModelIconResIdValue = viewModel.iconResId;
            }
            // Re-registers slot 0 on every pass, so a new view model's LiveData replaces the old
            // observation; a null here drops it.
            y(0, viewModelIconResIdValue);

            Integer viewModelIconResId = null;
            if (viewModelIconResIdValue != null) {
                viewModelIconResId = (Integer) viewModelIconResIdValue.getValue();
            }
            // If the view model, its LiveData or the value is null, the resource id stays 0, and 0
            // is what reaches setImageResource.
            if (viewModelIconResId != null) {
                viewModelIconResIdInt = viewModelIconResId;
            }
        }
        // Same mask as above. Each pass looks the image up inside the toolbar by the logo id,
        // rather than through the logoImage field, and sets the toolbar background again.
        if ((dirtyFlags & 0x7L) != 0) {

            ((ImageView) this.toolBar.findViewById(ResourceIds.imgScrumLogo)).setImageResource(viewModelIconResIdInt);
            this.toolBar.setBackgroundResource(R.color.colorPrimary);
        }
        // Flushes the ad container's pending bindings in this same pass.
        contentMain.f();
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks the view-model bit, notifies listeners of variable 5 and schedules a rebind;
            // the LiveData itself is picked up only when e runs.
            mDirtyFlags |= 0x2L;
        }
        d(5);
        super.t();
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        return l(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
    }

    static {
        // Entry 0 is the root's include list: content_main goes to view slot 2, and the id map
        // puts the logo image at slot 3.
        includedLayouts.a[0] = new String[]{"content_main"};
        includedLayouts.b[0] = new int[]{2};
        includedLayouts.c[0] = new int[]{R.layout.content_main};
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgScrumLogo, 3);
    }
}
