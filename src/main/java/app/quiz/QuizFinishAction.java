/*
 * A no-argument Kotlin function object for code that takes a Function0 callback. It ends the quiz
 * by calling the fragment's showResult and returns Unit.
 */
package app.quiz;

import com.renviza.scrum.ui.quiz.QuizFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class QuizFinishAction extends Lambda implements Function0 {
    public final QuizFragment quizFragment;

    public QuizFinishAction(QuizFragment quizFragment) {
        super(0);
        this.quizFragment = quizFragment;
    }

    @Override
    public Object invoke() {
        quizFragment.showResult();
        return Unit.INSTANCE;
    }
}
