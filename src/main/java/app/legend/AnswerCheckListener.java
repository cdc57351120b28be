/*
 * Click listener for one answer checkbox. It copies the checkbox's checked state into the quiz's
 * selection list at this listener's index.
 */
package app.legend;

import android.view.View;
import android.widget.CompoundButton;

import app.model.QuizState;

import java.util.ArrayList;
import java.util.Collections;

public final class AnswerCheckListener implements View.OnClickListener {
  public final QuizState quiz; public final int index;
  public final CompoundButton checkBox;

  public AnswerCheckListener(CompoundButton checkBox, QuestionAdapter.QuestionHolder holder, QuizState quiz, int index) {
    this.quiz = quiz;
    this.index = index;
    this.checkBox = checkBox;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
public final void onClick(View it) {
    final QuizState selected = quiz;

    ArrayList state = selected.selected;

    // Without allowPartial only one answer stays selected
    if (!quiz.allowPartial) {
      // Clearing every entry first makes the question single-choice. Checking answer 2 after
      // answer 0 leaves only index 2 true.
      Collections.fill(state, false);
    }

    // The index must be within the selection list, or set throws.
    state.set(index, checkBox.isChecked());
  }
}
