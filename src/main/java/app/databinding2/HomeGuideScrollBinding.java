/*
 * Binds the scrolling variant of the guide home layout, whose root is a ScrollView. This layout
 * has no guidelines, so horizontalGuideline and verticalGuideline stay null, and the items sit in
 * different slots than in the other guide bindings. One cached listener forwards clicks on
 * secondItem, thirdItem, fifthItem, sixthItem and scrumGuideButton to
 * QuestionListViewModel.onViewClick. setVariable and invalidateAll set bits 0x1 and 0x2 and
 * schedule executeBindings, which consumes the flags under the lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home2.QuestionListViewModel;

import com.renviza.scrum.R;
import com.renviza.scrum.util.customviews.HomeItemView;

public class HomeGuideScrollBinding extends BaseHomeBinding  {

    /**
     * Only five ids are mapped here, to slots 6 to 10. The guideline ids used in the other guide
     * bindings are absent.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.cardScrumGuide, 7);
        sViewsWithIds.put(R.id.imgScrumGuide, 8);
        sViewsWithIds.put(R.id.tvScrumGuideTitle, 9);
        sViewsWithIds.put(R.id.tvScrumGuideExplain, 10);
    }
    // views
    public final ScrollView mboundView0;
    // variable
    public ClickListener mViewModelOnViewClickAndroidViewViewOnClickListener;

    public HomeGuideScrollBinding(DataBindingComponent bindingComponent, View root) {
        // The slot array has 11 entries, one more than the highest index used, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // receives the views mapped from the layout, indexed by their binding position
    private HomeGuideScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the other guide layouts: secondItem is slot 3, thirdItem slot 5,
        // fifthItem slot 2 and sixthItem slot 4. Both guideline arguments are null.
        super(bindingComponent, root, 0
            , null
            , (HomeItemView) bindings[3]
            , (HomeItemView) bindings[5]
            , null
            , (View) bindings[7]
            , (HomeItemView) bindings[2]
            , (HomeItemView) bindings[4]
            , null
            , null
            , null
            , (ImageButton) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , null
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // These views were found through their tags, which are cleared once the views are held in
        // fields.
        this.secondItem.setTag(null);
        this.thirdItem.setTag(null);
        this.fifthItem.setTag(null);
        this.sixthItem.setTag(null);
        this.scrumGuideButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a full rebind, so the listeners are set or cleared even if no model is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces whatever flags were set; it matches the 0x3 mask checked in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings consumes the flags.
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
            // Handles variable id 5 only, and the cast rejects any other model type. Storing null
            // makes the next pass detach the listeners.
            this.mViewModel = (QuestionListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding, then schedules the rebind that reads the model.
            notifyPropertyChanged(5);
            super.requestRebind();
            variableSet = true;
        }
        else {
            // The caller learns the id is unknown to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock ensures that a concurrent setVariable
            // leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListener viewModelOnViewClickAndroidViewViewOnClickListener = null;
        QuestionListViewModel viewModel = mViewModel;
        // Either bit causes the five listeners to be set again.
        long changedFlags = dirtyFlags & 0x3L;

        // A null model skips this block, leaving the local listener null.
        if (changedFlags != 0 && viewModel != null) {
            // read viewModel::onViewClick
            viewModelOnViewClickAndroidViewViewOnClickListener = mViewModelOnViewClickAndroidViewViewOnClickListener;
            if (viewModelOnViewClickAndroidViewViewOnClickListener == null) {
                // The listener is created on the first non-null model and reused afterwards, with
                // only its target replaced.
                viewModelOnViewClickAndroidViewViewOnClickListener = new ClickListener();
                mViewModelOnViewClickAndroidViewViewOnClickListener = viewModelOnViewClickAndroidViewViewOnClickListener;
            }
            viewModelOnViewClickAndroidViewViewOnClickListener.value = viewModel;
        }
        // With a null listener, these calls remove the click handlers from all five views.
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
         * Set in executeBindings before the listener is attached.
         */
        public QuestionListViewModel value;
        @Override
        public void onClick(View arg0) {
            // value cannot be null here, because the listener is attached only after a non-null
            // model has been assigned to it.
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
