/*
 * Binds a QuizItemModel to the quiz start screen. The question count drives the count and time
 * texts and hides the quiz selection, and the cert type picks the certificate image. One shared
 * listener forwards clicks on the four quiz buttons and the start action to the item. setVariable
 * stores the item and marks bit 4, while changes inside the item's two observables arrive through
 * onFieldChange and mark their own bits. executeBindings takes and clears dirtyFlags, re-registers
 * those observables on the current item, and updates only the views whose mask matches.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renviza.scrum.R;

import app.scrum.core.ui.quizstart.QuizItemModel;

public class QuizStartBinding extends QuizStartBaseBinding {
    /**
     * Maps the ids of views that carry no binding tag to array slots 10 to 32, after the tagged
     * views in slots 0 to 9; mapBindings fills a 33-slot array with both.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created once, on the first pass that has an item, and then reused. The five views therefore
     * share a single listener whose item field is repointed on each pass.
     */
    public ClickListener clickHandler;
    // Bit 0: questionCount, bit 1: certType, bit 2: item, bit 3: rebind all.
    public long dirtyFlags = -1;
    public final ConstraintLayout containerLayout;

    static {
        sViewsWithIds.put(R.id.tvQuizStartH, 10);
        sViewsWithIds.put(R.id.imgQuizStartBG, 11);
        sViewsWithIds.put(R.id.cardQuiz30, 12);
        sViewsWithIds.put(R.id.tvQuiz30Explain, 13);
        sViewsWithIds.put(R.id.tvQuiz30Num, 14);
        sViewsWithIds.put(R.id.tvQuiz30, 15);
        sViewsWithIds.put(R.id.cardQuiz20, 16);
        sViewsWithIds.put(R.id.tvQuiz20Explain, 17);
        sViewsWithIds.put(R.id.tvQuiz20Num, 18);
        sViewsWithIds.put(R.id.tvQuiz20, 19);
        sViewsWithIds.put(R.id.cardQuiz50, 20);
        sViewsWithIds.put(R.id.tvQuiz50Explain, 21);
        sViewsWithIds.put(R.id.tvQuiz50Num, 22);
        sViewsWithIds.put(R.id.tvQuiz50, 23);
        sViewsWithIds.put(R.id.cardQuiz80, 24);
        sViewsWithIds.put(R.id.tvQuiz80Explain, 25);
        sViewsWithIds.put(R.id.tvQuiz80Num, 26);
        sViewsWithIds.put(R.id.tvQuiz80, 27);
        sViewsWithIds.put(R.id.guidelineVCenter, 28);
        sViewsWithIds.put(R.id.guidelineHCenter, 29);
        sViewsWithIds.put(R.id.guidelineStartQuizCenter, 30);
        sViewsWithIds.put(R.id.tvQuizStartQnNumH, 31);
        sViewsWithIds.put(R.id.tvQuizStartTimeH, 32);
    }

    public QuizStartBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, null, sViewsWithIds));
    }

    private QuizStartBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The third argument, 2, is the number of observable local fields: id 0 for questionCount
        // and id 1 for certType, as used by updateRegistration and onFieldChange.
        super(bindingComponent, view, 2, (CardView) bindings[16], (CardView) bindings[12], (CardView) bindings[20], (CardView) bindings[24], (ConstraintLayout) bindings[2], (Guideline) bindings[29], (Guideline) bindings[30], (Guideline) bindings[28], (ImageButton) bindings[4], (ImageButton) bindings[3], (ImageButton) bindings[5], (ImageButton) bindings[6], (ImageView) bindings[11], (ImageView) bindings[1], (TextView) bindings[19], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[23], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[27], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[31], (TextView) bindings[8], (TextView) bindings[32], (TextView) bindings[9]);
        this.rootLayout.setTag(null);
        this.quiz20Button.setTag(null);
        this.quiz30Button.setTag(null);
        this.quiz50Button.setTag(null);
        this.quiz80Button.setTag(null);
        this.certImage.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.quizStartQnNum.setTag(null);
        this.quizStartTime.setTag(null);
        this.quizStartAction.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        int visibility = 0;
        String questionCountText;
        String durationText;
        ClickListener clickListener;
        Drawable drawable;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuizItemModel quizItemModel = this.item;
        // Mask 15 is any of the four input bits; with none set, every value stays null and no view
        // is touched.
        if ((15 & dirty) != 0) {
            // Without bit 4 or 8, or with a null item, the texts and listener stay null; they are
            // applied only under mask 12.
            if ((dirty & 12) == 0 || quizItemModel == null) {
                clickListener = null;
                questionCountText = null;
                durationText = null;
            } else {
                questionCountText = String.valueOf(quizItemModel.questionCount.get());
                // A count of 30 gives "30" and 30 × 0.75 = 22.5, cast down to "22"; a count of 20
                // gives "15".
                double d = (double) quizItemModel.questionCount.get();
                // Time allowed is 0.75 per question.
                durationText = String.valueOf((int) (d * 0.75d));
                if (this.clickHandler == null) {
                    clickListener = new ClickListener();
                    this.clickHandler = clickListener;
                } else {
                    clickListener = this.clickHandler;
                }
                clickListener.item = quizItemModel;
            }
            if ((dirty & 13) != 0) {
                ObservableInt questionCount = quizItemModel != null ? quizItemModel.questionCount : null;
                // Points local field 0 at the current item's count. After a new item is set,
                // changes to the old item's count stop arriving and the new item's count is
                // observed.
                updateRegistration(0, questionCount);
                // A null item or a null count counts as 0, so the selection stays VISIBLE.
                boolean hasQuestions = (questionCount != null ? questionCount.get() : 0) > 0;
                if ((dirty & 13) != 0) {
                    dirty = hasQuestions ? dirty | 32 : dirty | 16;
                }
                // The quiz selection is hidden once a question count is set.
                if (hasQuestions) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
            }
            if ((dirty & 14) != 0) {
                ObservableField<String> certType = quizItemModel != null ? quizItemModel.certType : null;
                updateRegistration(1, certType);
                // Only the exact string "psm" selects the scrum master image. Null, a different
                // case such as "PSM", or any other value gives the product owner image.
                boolean isScrumMaster = "psm".equals(certType != null ? certType.get() : null);
                if ((dirty & 14) != 0) {
                    int certFlag = isScrumMaster ? 128 : 64;
                    dirty |= (long) certFlag;
                }
                drawable = AppCompatResources.getDrawable(this.certImage.getContext(), isScrumMaster ? R.drawable.ic_cert_scrum_master : R.drawable.ic_cert_product_owner);
            } else {
                drawable = null;
            }
        } else {
            clickListener = null;
            drawable = null;
            questionCountText = null;
            durationText = null;
        }
        // Each view is written only under the mask that computed its value. A certType change
        // alone (bit 1) therefore updates the image and leaves texts, listeners and visibility
        // untouched.
        if ((dirty & 13) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirty & 12) != 0) {
            // A null item passes a null listener, which clears clicks on all five views.
            this.quiz20Button.setOnClickListener(clickListener);
            this.quiz30Button.setOnClickListener(clickListener);
            this.quiz50Button.setOnClickListener(clickListener);
            this.quiz80Button.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.quizStartQnNum, questionCountText);
            TextViewBindingAdapter.setText(this.quizStartTime, durationText);
            this.quizStartAction.setOnClickListener(clickListener);
        }
        if ((dirty & 14) != 0) {
            this.certImage.setImageDrawable(drawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 is inside masks 12, 13 and 14, so it covers every
            // pending change it overwrites.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls, 0 for questionCount and 1 for
        // certType; any other id is ignored.
        if (localFieldId == 0) {
            return onChangeQuestionCount((ObservableInt) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeCertType((ObservableField<String>) object, fieldId);
    }

    private boolean onChangeQuestionCount(ObservableInt questionCount, int fieldId) {
        // Only fieldId 0, a whole-object change, is handled; returning true reports that the
        // change takes effect.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // The count's texts are bound with the item's (bit 4), so a new count marks both.
            this.dirtyFlags |= 1 | 4;
        }
        return true;
    }

    private boolean onChangeCertType(ObservableField<String> certType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 falls only in mask 14, so a cert type change refreshes just the image.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is accepted. Bit 4 lies in every mask, so a new item recomputes the
        // whole screen.
        if (5 != variableId) {
            return false;
        }
        this.item = (QuizItemModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
        return true;
    }

    public static class ClickListener implements View.OnClickListener {
        public QuizItemModel item;

        @Override
        public void onClick(View view) {
            // Passes the clicked view so the item can tell which button was pressed.
            // executeBindings sets item before the listener is attached to any view.
            this.item.onViewClicked(view);
        }
    }
}
