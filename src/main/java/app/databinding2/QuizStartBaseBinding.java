/*
 * Holds the fixed views of the quiz start screen as final fields and the bound QuizItemModel as a
 * mutable one. The constructor only stores the views it is given. QuizStartBinding maps those
 * views out of the inflated layout, passes them in, and writes item through setVariable. Four quiz
 * cards repeat the same five views (card, button, title, explanation, count) for the 20, 30, 50
 * and 80 options.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.scrum.core.ui.quizstart.QuizItemModel;

public abstract class QuizStartBaseBinding extends ViewDataBinding {
    /**
     * Set only by the subclass's setVariable. executeBindings reads its questionCount and
     * certType, and treats a null item as no questions and no cert type.
     */
    public QuizItemModel item;
    public final CardView quiz20Card;
    public final ImageButton quiz20Button;
    public final TextView quiz20Explain;
    public final TextView quiz20Num;
    public final TextView quiz20Title;
    public final CardView quiz30Card;
    public final ImageButton quiz30Button;
    public final TextView quiz30Explain;
    public final TextView quiz30Num;
    public final TextView quiz30Title;
    public final CardView quiz50Card;
    public final ImageButton quiz50Button;
    public final TextView quiz50Explain;
    public final TextView quiz50Num;
    public final TextView quiz50Title;
    public final CardView quiz80Card;
    public final ImageButton quiz80Button;
    public final TextView quiz80Explain;
    public final TextView quiz80Num;
    public final TextView quiz80Title;
    /**
     * The subclass shows this layout while the item's question count is zero or missing, and sets
     * it to GONE once the count is positive.
     */
    public final ConstraintLayout rootLayout;
    public final Guideline hCenterGuideline;
    public final Guideline startQuizCenterGuideline;
    public final Guideline vCenterGuideline;
    public final ImageView quizStartBackground;
    /**
     * Its drawable is chosen from the item's cert type each time bindings run.
     */
    public final ImageView certImage;
    public final TextView quizStartTitle;
    /**
     * quizStartQnNum and quizStartTime receive the count and the derived time, while the Label
     * views beside them get no bound values in QuizStartBinding.
     */
    public final TextView quizStartQnNum;
    public final TextView quizStartQnNumLabel;
    public final TextView quizStartTime;
    public final TextView quizStartTimeLabel;
    /**
     * Receives the same shared click listener as the four quiz buttons.
     */
    public final TextView quizStartAction;

    /**
     * Parameters come in a different order from the fields, and the subclass passes views by
     * position. Swapping two parameters of the same type still compiles but wires the wrong view.
     */
    public QuizStartBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView quiz20Card, CardView quiz30Card, CardView quiz50Card, CardView quiz80Card, ConstraintLayout rootLayout, Guideline hCenterGuideline, Guideline startQuizCenterGuideline, Guideline vCenterGuideline, ImageButton quiz20Button, ImageButton quiz30Button, ImageButton quiz50Button, ImageButton quiz80Button, ImageView quizStartBackground, ImageView certImage, TextView quiz20Title, TextView quiz20Explain, TextView quiz20Num, TextView quiz30Title, TextView quiz30Explain, TextView quiz30Num, TextView quiz50Title, TextView quiz50Explain, TextView quiz50Num, TextView quiz80Title, TextView quiz80Explain, TextView quiz80Num, TextView quizStartTitle, TextView quizStartQnNum, TextView quizStartQnNumLabel, TextView quizStartTime, TextView quizStartTimeLabel, TextView quizStartAction) {
        super(bindingComponent, root, localFieldCount);
        this.quiz20Card = quiz20Card;
        this.quiz30Card = quiz30Card;
        this.quiz50Card = quiz50Card;
        this.quiz80Card = quiz80Card;
        this.rootLayout = rootLayout;
        this.hCenterGuideline = hCenterGuideline;
        this.startQuizCenterGuideline = startQuizCenterGuideline;
        this.vCenterGuideline = vCenterGuideline;
        this.quiz20Button = quiz20Button;
        this.quiz30Button = quiz30Button;
        this.quiz50Button = quiz50Button;
        this.quiz80Button = quiz80Button;
        this.quizStartBackground = quizStartBackground;
        this.certImage = certImage;
        this.quiz20Title = quiz20Title;
        this.quiz20Explain = quiz20Explain;
        this.quiz20Num = quiz20Num;
        this.quiz30Title = quiz30Title;
        this.quiz30Explain = quiz30Explain;
        this.quiz30Num = quiz30Num;
        this.quiz50Title = quiz50Title;
        this.quiz50Explain = quiz50Explain;
        this.quiz50Num = quiz50Num;
        this.quiz80Title = quiz80Title;
        this.quiz80Explain = quiz80Explain;
        this.quiz80Num = quiz80Num;
        this.quizStartTitle = quizStartTitle;
        this.quizStartQnNum = quizStartQnNum;
        this.quizStartQnNumLabel = quizStartQnNumLabel;
        this.quizStartTime = quizStartTime;
        this.quizStartTimeLabel = quizStartTimeLabel;
        this.quizStartAction = quizStartAction;
    }
}
