/*
 * A no-argument function that toggles the legend on the quiz binding's view model. It does nothing
 * when no view model is bound and always returns null.
 */
package app.util.action;

import app.databinding2.QuizBinding;
import app.quiz.QuizViewModel;

public final class ClearAction implements kotlin.jvm.functions.Function0 {
  public final Owner host; public final int index;

  public ClearAction(ClearAction.Owner host, int index) {
    this.host = host;
    this.index = index;
  }

 @Override public Object invoke() {
    // host must be a QuizBinding, or the cast throws.
    QuizViewModel viewModel = ((QuizBinding) this.host).mViewModel;

    if (viewModel != null) {
      viewModel.toggleLegend();
    }

    return null;
  }

  public interface Owner {}
}
