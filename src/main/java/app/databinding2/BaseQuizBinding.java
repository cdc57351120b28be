/*
 * Holds the views of the quiz screen and the QuizViewModel they show. QuizBinding supplies the
 * views and updates them from the model's observables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.QuizViewModel;

import com.renviza.scrum.util.customviews.QuizLegendView;

public abstract class BaseQuizBinding extends ViewDataBinding {

    /**
     * QuizBinding.setVariable assigns this and sets bit 0x100, which makes the next
     * executeBindings re-read every model property.
     */
    public QuizViewModel mViewModel;

    public final ConstraintLayout rootLayout;

    public final QuizLegendView legendView;

    public final RecyclerView recyclerView;

    public final TextView statusText;

    public final View border;

    /**
     * QuizBinding passes 8 for _localFieldCount, one slot for each observable it registers in
     * executeBindings.
     */
    public BaseQuizBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, QuizLegendView legendView, RecyclerView recyclerView, TextView statusText, View border) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.legendView = legendView;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
        this.border = border;
    }
}
