/*
 * Binds the quiz card home layout. firstItem, fourthItem and the view in the divider slot share
 * one cached click listener that forwards to QuestionListViewModel.onViewClick. cardView,
 * headerImage and quizRecyclerView are only looked up and stored. The flag bits match the guide
 * bindings: 0x1 for a new model and 0x2 for full invalidation. Either bit makes executeBindings
 * attach the listener, or detach it when the model is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.QuestionListViewModel;

import com.renviza.scrum.R;
import com.renviza.scrum.util.customviews.HomeItemView;

public class QuizCardBinding extends BaseHomeBinding  {

    /**
     * The image, card and list are reached by id in slots 4 to 6. Slot 0 is the root, 1 the
     * divider, 2 firstItem and 3 fourthItem.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.rcyQuiz, 6);
    }
    // views
    public final ConstraintLayout mboundView0;
    // variable
    public ClickListener mViewModelOnViewClickAndroidViewViewOnClickListener;

    public QuizCardBinding(DataBindingComponent bindingComponent, View root) {
        // The slot array has 7 entries, one more than the highest index, 6 (the list).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // receives the views mapped from the layout, indexed by their binding position
    private QuizCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only firstItem, fourthItem, divider, cardView, headerImage and quizRecyclerView receive
        // views. The other base fields, including the guide items and guidelines, are null in this
        // layout.
        super(bindingComponent, root, 0
            , (HomeItemView) bindings[2]
            , null
            , null
            , (HomeItemView) bindings[3]
            , (View) bindings[1]
            , null
            , null
            , (CardView) bindings[5]
            , null
            , null
            , null
            , (ImageView) bindings[4]
            , null
            , (RecyclerView) bindings[6]
            , null
            , null
            );
        // The tags used by mapBindings to find these views are cleared now that the views are held
        // in fields.
        this.firstItem.setTag(null);
        this.fourthItem.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the listeners are processed before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and it satisfies the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag still set means a pass is pending.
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
            // Only variable id 5 is stored, and it must be a QuestionListViewModel or the cast
            // throws. A null model clears the listeners on the next pass.
            this.mViewModel = (QuestionListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding, then queues the pass that reads the model.
            notifyPropertyChanged(5);
            super.requestRebind();
            variableSet = true;
        }
        else {
            // False signals an id that this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist here, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and reset under the lock, so a change flagged concurrently
            // starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListener viewModelOnViewClickAndroidViewViewOnClickListener = null;
        QuestionListViewModel viewModel = mViewModel;
        // For example, 0x2 after construction and 0x1 after setVariable; both pass the test below.
        long changedFlags = dirtyFlags & 0x3L;

        // Without a model the listener remains null, and the views below lose their click
        // handlers.
        if (changedFlags != 0 && viewModel != null) {
            // read viewModel::onViewClick
            viewModelOnViewClickAndroidViewViewOnClickListener = mViewModelOnViewClickAndroidViewViewOnClickListener;
            if (viewModelOnViewClickAndroidViewViewOnClickListener == null) {
                // Created on the first non-null model and kept, so later passes only change its
                // target.
                viewModelOnViewClickAndroidViewViewOnClickListener = new ClickListener();
                mViewModelOnViewClickAndroidViewViewOnClickListener = viewModelOnViewClickAndroidViewViewOnClickListener;
            }
            viewModelOnViewClickAndroidViewViewOnClickListener.value = viewModel;
        }
        // Three views receive the listener: firstItem, fourthItem, and the divider slot, which is
        // cast to HomeItemView for the call.
        if (changedFlags != 0) {
            this.firstItem.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.fourthItem.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            ((HomeItemView) this.divider).setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener{
        /**
         * The current model receiving clicks, assigned before the listener is attached.
         */
        public QuestionListViewModel value;
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view, so one method serves all three views.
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
