/*
 * Declares the view fields shared by four home-screen bindings, which pass their views into the
 * constructor and leave null any view their layout lacks. HomeGuideBinding,
 * HomeGuideLandscapeBinding and HomeGuideScrollBinding fill the guide views and the item slots.
 * QuizCardBinding fills firstItem, fourthItem, divider, cardView, headerImage and
 * quizRecyclerView. Each subclass stores the view model through its own setVariable, and its
 * executeBindings reads mViewModel to attach click listeners.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.QuestionListViewModel;

import com.renviza.scrum.util.customviews.HomeItemView;

public abstract class BaseHomeBinding extends ViewDataBinding {

    /**
     * Subclasses assign this in setVariable, which also sets a dirty bit and schedules a rebind.
     * Writing the field directly sets no bit, so listeners keep targeting the old model until some
     * other change triggers executeBindings.
     */
    public QuestionListViewModel mViewModel;

    public final HomeItemView firstItem;

    public final HomeItemView secondItem;

    public final HomeItemView thirdItem;

    public final HomeItemView fourthItem;

    public final View divider;

    public final HomeItemView fifthItem;

    public final HomeItemView sixthItem;

    public final CardView cardView;

    public final Guideline horizontalGuideline;

    public final Guideline verticalGuideline;

    public final ImageButton scrumGuideButton;

    public final ImageView headerImage;

    public final ImageView guideImage;

    public final RecyclerView quizRecyclerView;

    public final TextView explainText;

    public final TextView titleText;

    /**
     * The fields are final and filled only here. Code reading them through this base type must
     * allow null: for example, cardView and quizRecyclerView are null for the guide layouts, and
     * secondItem and thirdItem are null for the quiz card layout.
     */
    public BaseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, HomeItemView firstItem, HomeItemView secondItem, HomeItemView thirdItem, HomeItemView fourthItem, View divider, HomeItemView fifthItem, HomeItemView sixthItem, CardView cardView, Guideline horizontalGuideline, Guideline verticalGuideline, ImageButton scrumGuideButton, ImageView headerImage, ImageView guideImage, RecyclerView quizRecyclerView, TextView explainText, TextView titleText) {
        // Every home subclass passes 0 for _localFieldCount because none of them registers an
        // observable.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.divider = divider;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.cardView = cardView;
        this.horizontalGuideline = horizontalGuideline;
        this.verticalGuideline = verticalGuideline;
        this.scrumGuideButton = scrumGuideButton;
        this.headerImage = headerImage;
        this.guideImage = guideImage;
        this.quizRecyclerView = quizRecyclerView;
        this.explainText = explainText;
        this.titleText = titleText;
    }
}
