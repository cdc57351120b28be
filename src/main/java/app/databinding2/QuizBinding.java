/*
 * Binds the quiz screen to QuizViewModel, keeping statusText and the QuizLegendView in step with
 * eight observable slots. The finished and inProgress LiveData are each registered twice, and
 * quizState, timeText, attendedText and legend once each. Each slot has a dirty bit from 0x1 to
 * 0x80, the model has bit 0x100 and full invalidation bit 0x200. onFieldChange sets a slot's bit,
 * and executeBindings re-reads and re-registers only the properties whose mask matches, then
 * passes each value to its view setter. The swipe callback is built once in the constructor and
 * attached only on full invalidation. The click listener is cached and retargeted at each new
 * model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util.action.ClearAction;
import app.model.QuizStats;
import app.quiz.QuizViewModel;
import app.util.BindingUtils;

import com.renviza.scrum.R;
import com.renviza.scrum.util.customviews.QuizLegendView;

public class QuizBinding extends BaseQuizBinding implements ClearAction.Owner  {

    /**
     * Id-mapped views fill slots 3 to 5. Slot 0 is the root, slot 1 statusText and slot 2
     * legendView, giving the 6 slots requested from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rcyQuiz, 3);
        sViewsWithIds.put(R.id.layoutQnStatus, 4);
        sViewsWithIds.put(R.id.viewBorder, 5);
    }
    // views
    public final ConstraintLayout mboundView0;
    // variable
    public ClickListener mViewModelOnViewClickAndroidViewViewOnClickListener;
    /**
     * Created once with this binding as its owner and the id 1. It is final and independent of the
     * model, so only bit 0x200 causes it to be attached.
     */
    public final kotlin.jvm.functions.Function0 mCallback1;

    public QuizBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 6 must stay above the highest slot index, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // receives the views mapped from the layout, indexed by their binding position
    private QuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching cases 0 to 7 in onFieldChange and the
        // registration indexes in executeBindings.
        super(bindingComponent, root, 8
            , (ConstraintLayout) bindings[4]
            , (QuizLegendView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.legendView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClearAction(this, 1);
        // The callback is created before this call, so the rebind it schedules finds mCallback1
        // already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x200 is set, but every mask in executeBindings includes it, so the first
                // pass reads all properties, registers every observer and attaches the swipe
                // callback.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            this.mViewModel = (QuizViewModel) variable;
            synchronized(this) {
                // Every property mask includes 0x100, so a new model refreshes all values and
                // registrations. The swipe callback, checked with 0x200 alone, is left as it is.
                mDirtyFlags |= 0x100L;
            }
            // Observers of this binding are notified before the rebind is queued.
            notifyPropertyChanged(5);
            super.requestRebind();
            variableSet = true;
        }
        else {
            // Any id other than 5 is rejected and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration or
        // updateLiveDataRegistration, and each cast assumes the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFinished((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelQuizState((ObservableField<QuizStats>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFinished1((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInProgress((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAttendedText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelLegend((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelInProgress1((LiveData<Boolean>) object, fieldId);
            default :
                return false;
        }
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelFinished(LiveData<Boolean> ViewModelFinished, int fieldId) {
        // Only a whole-value change (fieldId 0) marks slot 0. Any other id returns false and the
        // change is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read quizState and call legendView.setResult.
     */
    private boolean onChangeViewModelQuizState(ObservableField<QuizStats> ViewModelQuizState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to a new timeText being applied to statusText through BindingUtils.setText.
     */
    private boolean onChangeViewModelTimeText(ObservableField<String> ViewModelTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The second registration of finished, slot 3, uses bit 0x8 and feeds setIsResultImgVisible,
     * while slot 0 feeds setIsResultVisible, so each setter has its own flag.
     */
    private boolean onChangeViewModelFinished1(LiveData<Boolean> ViewModelFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads inProgress for the visibility of statusText.
     */
    private boolean onChangeViewModelInProgress(LiveData<Boolean> ViewModelInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads to legendView.setAttendedCount with the new text.
     */
    private boolean onChangeViewModelAttendedText(ObservableField<String> ViewModelAttendedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads legend for legendView.setVisibility.
     */
    private boolean onChangeViewModelLegend(ObservableBoolean ViewModelLegend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The second registration of inProgress, slot 7, uses bit 0x80 and drives
     * setIsFinishButtonVisible, separately from the statusText visibility tied to slot 4.
     */
    private boolean onChangeViewModelInProgress1(LiveData<Boolean> ViewModelInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a change flagged during this
            // pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizViewModel viewModel = mViewModel;
        // Defaults for a null model or property: false for the booleans and null for the stats and
        // text. These reach the setters unchanged whenever the matching mask is set.
        boolean viewModelFinishedGetValue = false;
        QuizStats viewModelQuizStateGet = null;
        String viewModelTimeTextGet = null;
        boolean viewModelFinishedGetValue1 = false;
        boolean viewModelInProgressGetValue = false;
        String viewModelAttendedTextGet = null;
        boolean viewModelLegendGet = false;
        ClickListener viewModelOnViewClickAndroidViewViewOnClickListener = null;
        boolean viewModelInProgressGetValue1 = false;

        // 0x3ff covers all ten bits. With no bit set, every read is skipped, and so is every
        // setter below.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Matches when slot 0 fired, the model changed or a full rebind was requested. For
            // example, dirtyFlags 0x20 from attendedText skips this block, and only the 0x320 read
            // and setAttendedCount run.
            if ((dirtyFlags & 0x301L) != 0) {
                    LiveData<Boolean> viewModelFinished = null;
                    if (viewModel != null) {
                        // read viewModel.finished
                        viewModelFinished = viewModel.getFinished();
                    }
                    // Moves the slot-0 observer to the current LiveData and drops the previous
                    // one. With a null model it passes null, and the slot then observes nothing.
                    updateLiveDataRegistration(0, viewModelFinished);
                    // safeUnbox gives false when the LiveData or its value is null.
                    viewModelFinishedGetValue = ViewDataBinding.safeUnbox(viewModelFinished != null ? viewModelFinished.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    ObservableField<QuizStats> viewModelQuizState = null;
                    if (viewModel != null) {
                        // read viewModel.quizState
                        viewModelQuizState = viewModel.quizState;
                    }
                    // Re-registers slot 1 on the current field, so a replaced model's quizState no
                    // longer marks this binding dirty.
                    updateRegistration(1, viewModelQuizState);
                    if (viewModelQuizState != null) {
                        viewModelQuizStateGet = viewModelQuizState.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    ObservableField<String> viewModelTimeText = null;
                    if (viewModel != null) {
                        // read viewModel.timeText
                        viewModelTimeText = viewModel.timeText;
                    }
                    // Slot 2 follows the current timeText field; a null model leaves the text
                    // null.
                    updateRegistration(2, viewModelTimeText);
                    if (viewModelTimeText != null) {
                        viewModelTimeTextGet = viewModelTimeText.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    LiveData<Boolean> viewModelFinished = null;
                    if (viewModel != null) {
                        // read viewModel.finished
                        viewModelFinished = viewModel.getFinished();
                    }
                    // Slot 3 watches the same finished LiveData as slot 0 but is refreshed only by
                    // bit 0x8, or by a model or full change.
                    updateLiveDataRegistration(3, viewModelFinished);
                    viewModelFinishedGetValue1 = ViewDataBinding.safeUnbox(viewModelFinished != null ? viewModelFinished.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    LiveData<Boolean> viewModelInProgress = null;
                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                    // Slot 4 follows inProgress for statusText visibility, with a null value read
                    // as false.
                    updateLiveDataRegistration(4, viewModelInProgress);
                    viewModelInProgressGetValue = ViewDataBinding.safeUnbox(viewModelInProgress != null ? viewModelInProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    ObservableField<String> viewModelAttendedText = null;
                    if (viewModel != null) {
                        // read viewModel.attendedText
                        viewModelAttendedText = viewModel.attendedText;
                    }
                    // Slot 5 is re-pointed at attendedText; the text stays null if the field is
                    // missing.
                    updateRegistration(5, viewModelAttendedText);
                    if (viewModelAttendedText != null) {
                        viewModelAttendedTextGet = viewModelAttendedText.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    ObservableBoolean viewModelLegend = null;
                    if (viewModel != null) {
                        // read viewModel.legend
                        viewModelLegend = viewModel.legend;
                    }
                    // Slot 6 tracks the legend boolean, which defaults to false without a model.
                    updateRegistration(6, viewModelLegend);
                    if (viewModelLegend != null) {
                        viewModelLegendGet = viewModelLegend.get();
                    }
            }
            // The listener depends only on the model, so mask 0x300 is enough. With a null model
            // it stays null, and setOnSubClick below clears it.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                    // read viewModel::onViewClick
                    viewModelOnViewClickAndroidViewViewOnClickListener = mViewModelOnViewClickAndroidViewViewOnClickListener;
                    if (viewModelOnViewClickAndroidViewViewOnClickListener == null) {
                        // One listener instance is created lazily and reused, with only its target
                        // model replaced.
                        viewModelOnViewClickAndroidViewViewOnClickListener = new ClickListener();
                        mViewModelOnViewClickAndroidViewViewOnClickListener = viewModelOnViewClickAndroidViewViewOnClickListener;
                    }
                    viewModelOnViewClickAndroidViewViewOnClickListener.value = viewModel;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    LiveData<Boolean> viewModelInProgress = null;
                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                    // Slot 7 repeats the inProgress registration so that the finish button has its
                    // own flag, 0x80.
                    updateLiveDataRegistration(7, viewModelInProgress);
                    viewModelInProgressGetValue1 = ViewDataBinding.safeUnbox(viewModelInProgress != null ? viewModelInProgress.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // mCallback1 never changes, so it is attached only on full invalidation; a model swap
            // does not attach it again.
            this.legendView.setOnSwipeToRightListener(mCallback1);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Each setter below runs only when its own mask matches, so an unrelated change leaves
            // its view untouched.
            this.legendView.setAttendedCount(viewModelAttendedTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.legendView.setIsFinishButtonVisible(viewModelInProgressGetValue1);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.legendView.setIsResultImgVisible(viewModelFinishedGetValue1);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.legendView.setIsResultVisible(viewModelFinishedGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Passes null when the model is null, removing the sub-click handler.
            this.legendView.setOnSubClick(viewModelOnViewClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.legendView.setResult(viewModelQuizStateGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.legendView.setVisibility(viewModelLegendGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Uses the slot-4 value of inProgress; the slot-7 copy goes to the finish button.
            BindingUtils.setVisible(this.statusText, viewModelInProgressGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Runs on bit 0x4, on a model swap or on full invalidation.
            BindingUtils.setText(this.statusText, viewModelTimeTextGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is reassigned whenever a new model is bound.
         */
        public QuizViewModel value;
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because the listener is passed to legendView only after a
            // non-null model has been assigned to it.
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.finished
        flag 1 (0x2L): viewModel.quizState
        flag 2 (0x4L): viewModel.timeText
        flag 3 (0x8L): viewModel.finished
        flag 4 (0x10L): viewModel.inProgress
        flag 5 (0x20L): viewModel.attendedText
        flag 6 (0x40L): viewModel.legend
        flag 7 (0x80L): viewModel.inProgress
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
