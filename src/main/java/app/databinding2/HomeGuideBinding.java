/*
 * Binds the guide home layout. Its views are looked up once from the inflated root, and its only
 * dynamic binding is one shared click listener. That listener forwards clicks on secondItem,
 * thirdItem, fifthItem, sixthItem and scrumGuideButton to QuestionListViewModel.onViewClick.
 * setVariable marks bit 0x1 and invalidateAll marks bit 0x2; each schedules executeBindings, which
 * clears the flags and then attaches the listener or removes it. The flag word is read and reset
 * under the object lock, so a change flagged during a pass is kept for the next one.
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

public class HomeGuideBinding extends BaseHomeBinding  {

    /**
     * Maps view ids to binding slots 6 to 12. Slots 0 to 5 hold the root and the views whose tags
     * the private constructor resets.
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

    public HomeGuideBinding(DataBindingComponent bindingComponent, View root) {
        // The slot array has 13 entries, which must be more than the highest index used (12, the
        // horizontal guideline), or the lookups in the private constructor would fall outside the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // receives the views mapped from the layout, indexed by their binding position
    private HomeGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseHomeBinding's order. firstItem, fourthItem, cardView and
        // quizRecyclerView are null. divider takes the cardScrumGuide view at slot 7. secondItem,
        // thirdItem, fifthItem and sixthItem come from slots 4, 5, 2 and 3.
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
        // mapBindings found these views through their tags; once the views are held in fields, the
        // tags are reset to null.
        this.secondItem.setTag(null);
        this.thirdItem.setTag(null);
        this.fifthItem.setTag(null);
        this.sixthItem.setTag(null);
        this.scrumGuideButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first executeBindings processes the listeners even
        // if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of OR-ing into them. Bit 0x2 alone is
                // enough to pass the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A remaining bit, 0x1 or 0x2, means executeBindings has not run since the last
            // change.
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
            // Only variable id 5 is handled. The cast throws if the object is not a
            // QuestionListViewModel. A null model is accepted, and the next pass then removes the
            // click listeners.
            this.mViewModel = (QuestionListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Reports the change to observers of this binding, then schedules the pass that
            // applies bit 0x1.
            notifyPropertyChanged(5);
            super.requestRebind();
            variableSet = true;
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under one lock. A setVariable on another thread
            // after this point sets a new bit that survives into the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListener viewModelOnViewClickAndroidViewViewOnClickListener = null;
        QuestionListViewModel viewModel = mViewModel;
        // Only bits 0x1 and 0x2 are in use. After setVariable alone the value is 0x1, and after
        // construction it is 0x2; either one passes the test.
        long changedFlags = dirtyFlags & 0x3L;

        // With a null model the listener stays null, so the setters below remove the click
        // listener from all five views.
        if (changedFlags != 0 && viewModel != null) {
            // read viewModel::onViewClick
            viewModelOnViewClickAndroidViewViewOnClickListener = mViewModelOnViewClickAndroidViewViewOnClickListener;
            if (viewModelOnViewClickAndroidViewViewOnClickListener == null) {
                // The listener is created once and kept in the field, so later passes reuse it and
                // change only its target model.
                viewModelOnViewClickAndroidViewViewOnClickListener = new ClickListener();
                mViewModelOnViewClickAndroidViewViewOnClickListener = viewModelOnViewClickAndroidViewViewOnClickListener;
            }
            viewModelOnViewClickAndroidViewViewOnClickListener.value = viewModel;
        }
        // All five views share one listener, and onViewClick receives the clicked view as its
        // argument.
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
         * The model that clicks are forwarded to; executeBindings sets it before the listener is
         * attached.
         */
        public QuestionListViewModel value;
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because the listener is handed to views only when the model
            // is non-null, after value has been assigned.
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
