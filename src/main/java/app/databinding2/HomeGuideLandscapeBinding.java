/*
 * Binds the landscape guide home layout, using the same slot numbers, flag bits and listener
 * handling as HomeGuideBinding. The five clickable views (secondItem, thirdItem, fifthItem,
 * sixthItem and scrumGuideButton) share one cached listener that calls
 * QuestionListViewModel.onViewClick with the clicked view. setVariable or invalidateAll sets a bit
 * and schedules executeBindings. That method takes the flags under the lock and then attaches the
 * listener, or removes it when the model is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home2.QuestionListViewModel;

import com.renviza.scrum.R;
import com.renviza.scrum.util.customviews.HomeItemView;

public class HomeGuideLandscapeBinding extends BaseHomeBinding  {

    /**
     * Slots 6 to 12 are found by view id: the header image, the guide card, its image, title and
     * explanation text, and the two guidelines.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.cardScrumGuide, 7);
        sViewsWithIds.put(R.id.imgScrumGuide, 8);
        sViewsWithIds.put(R.id.tvScrumGuideTitle, 9);
        sViewsWithIds.put(R.id.tvScrumGuideExplain, 10);
        sViewsWithIds.put(R.id.guidelineVerticalCenter, 11);
        sViewsWithIds.put(R.id.guidelineHorizontalCenter, 12);
    }
    // views
    public final ConstraintLayout mboundView0;
    // variable
    public ClickListener mViewModelOnViewClickAndroidViewViewOnClickListener;

    public HomeGuideLandscapeBinding(DataBindingComponent bindingComponent, View root) {
        // The slot array has 13 entries, enough for index 12. Adding an id-mapped view means
        // raising this count as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // receives the views mapped from the layout, indexed by their binding position
    private HomeGuideLandscapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // secondItem, thirdItem, fifthItem and sixthItem take slots 4, 5, 2 and 3. The vertical
        // guideline is slot 11 and the horizontal one slot 12. The base fields this layout has no
        // view for receive null.
        super(bindingComponent, root, 0
            , null
            , (HomeItemView) bindings[4]
            , (HomeItemView) bindings[5]
            , null
            , (View) bindings[7]
            , (HomeItemView) bindings[2]
            , (HomeItemView) bindings[3]
            , null
            , (Guideline) bindings[12]
            , (Guideline) bindings[11]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , null
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // These views were located through their tags, which are cleared now that the views are
        // stored in fields.
        this.secondItem.setTag(null);
        this.thirdItem.setTag(null);
        this.fifthItem.setTag(null);
        this.sixthItem.setTag(null);
        this.scrumGuideButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Scheduling a full rebind here means the click listeners are processed once even before
        // setVariable is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. Because 0x2 is inside the 0x3 mask that executeBindings
                // tests, this forces a listener refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setVariable or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // variable id of the view model
        if (5 == variableId) {
            // Accepted only for variable id 5; an object of another type makes the cast throw. A
            // null model is stored, and the next pass clears the listeners.
            this.mViewModel = (QuestionListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding before the rebind is scheduled.
            notifyPropertyChanged(5);
            super.requestRebind();
            variableSet = true;
        }
        else {
            // False tells the caller that the id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observable slots, so there is nothing for this method
        // to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and reset atomically, so a bit set by another thread afterwards
            // starts a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListener viewModelOnViewClickAndroidViewViewOnClickListener = null;
        QuestionListViewModel viewModel = mViewModel;
        // For example, 0x1 after a model swap, 0x2 after invalidateAll, or 0x3 when both happen
        // before one pass.
        long changedFlags = dirtyFlags & 0x3L;

        // The listener is prepared only when a model exists. Otherwise it stays null and the
        // setters below detach it.
        if (changedFlags != 0 && viewModel != null) {
            // read viewModel::onViewClick
            viewModelOnViewClickAndroidViewViewOnClickListener = mViewModelOnViewClickAndroidViewViewOnClickListener;
            if (viewModelOnViewClickAndroidViewViewOnClickListener == null) {
                // The first non-null model creates the listener; later models reuse the same
                // instance.
                viewModelOnViewClickAndroidViewViewOnClickListener = new ClickListener();
                mViewModelOnViewClickAndroidViewViewOnClickListener = viewModelOnViewClickAndroidViewViewOnClickListener;
            }
            viewModelOnViewClickAndroidViewViewOnClickListener.value = viewModel;
        }
        // Runs whether or not the model is null, so a null model leaves all five views without a
        // click handler.
        if (changedFlags != 0) {
            this.secondItem.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.thirdItem.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.fifthItem.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.sixthItem.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.scrumGuideButton.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener{
        /**
         * The model receiving clicks; each pass that attaches the listener reassigns it.
         */
        public QuestionListViewModel value;
        @Override
        public void onClick(View arg0) {
            // Every click goes to the same model method, and the view argument tells it which view
            // was clicked.
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
