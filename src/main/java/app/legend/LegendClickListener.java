/*
 * Click listener that grades the question at its index in the owning adapter and then asks the
 * holder's quiz model to refresh.
 */
package app.legend;

import android.view.View;

public final class LegendClickListener implements View.OnClickListener {
  public final QuestionAdapter.QuestionHolder owner; public final int index;

  @Override
  public final void onClick(View it) {
    this.owner.adapter.questions.get(this.index).grade();
    this.owner.quizModel.refresh();
  }

  public LegendClickListener(QuestionAdapter.QuestionHolder owner, int index) {
    this.owner = owner;
    this.index = index;
  }
}
