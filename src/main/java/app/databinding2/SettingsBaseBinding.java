/*
 * Holds the views of a screen with a title, an icon, four option cards with texts, a RadioGroup,
 * and footer and status texts. It also holds two bindable inputs, a QuizState and an enabled flag.
 * The views are fixed at construction, and the inputs are written through the abstract setters
 * that a subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.QuizState;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    /**
     * viewState and enabled stay null until their setters run, and this class reads neither.
     */
    public QuizState viewState;
    /**
     * Typed as a plain View, so any view type can serve as the divider.
     */
    public final View divider;
    public Boolean enabled;
    public final ImageView iconImage;
    public final CardView option1Card;
    public final TextView option1Text;
    public final CardView option2Card;
    public final TextView option2Text;
    public final CardView option3Card;
    public final TextView option3Text;
    public final CardView option4Card;
    public final TextView option4Text;
    public final RadioGroup optionGroup;
    public final LinearLayout optionsContainer;
    public final TextView footerText;
    public final ConstraintLayout rootLayout;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    public abstract void setEnabled(Boolean bool);

    public abstract void setViewState(QuizState quizState);

    /**
     * Arguments are stored by name whatever their order. Callers that pass views by position must
     * keep same-typed parameters, such as the eight TextViews, in exactly this order.
     */
    public SettingsBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView option1Card, CardView option2Card, CardView option3Card, CardView option4Card, ImageView iconImage, LinearLayout optionsContainer, ConstraintLayout rootLayout, RadioGroup optionGroup, TextView titleText, TextView subtitleText, TextView option1Text, TextView option2Text, TextView option3Text, TextView option4Text, TextView footerText, TextView statusText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.option1Card = option1Card;
        this.option2Card = option2Card;
        this.option3Card = option3Card;
        this.option4Card = option4Card;
        this.iconImage = iconImage;
        this.optionsContainer = optionsContainer;
        this.rootLayout = rootLayout;
        this.optionGroup = optionGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.option3Text = option3Text;
        this.option4Text = option4Text;
        this.footerText = footerText;
        this.statusText = statusText;
        this.divider = divider;
    }
}
