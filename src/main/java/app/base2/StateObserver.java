/*
 * Observes the integer state of the activity's view model and turns it into an action: 500
 * finishes the activity, 501 shows the exit dialog, and any other value calls onReady. After
 * acting, the observer writes -500 back, so the value it just handled is skipped when it is
 * delivered again.
 */
package app.base2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver<T> implements Observer {
  public final BaseActivity activity;

  @Override
  public void onChanged(Object o) {
    d(o);
  }

  public void d(Object o) {
    Integer it = (Integer) o;
    // -500 marks a state that has already been handled
    if (it != null && it == -500) {
      return;
    }

    if (it != null && it == 500) {
      activity.finish();
    } else if (it != null && it == 501) {
      activity.showExitDialog();
    } else {
      // A null state fails this check and throws.
      Intrinsics.checkExpressionValueIsNotNull(it, "state");
      it.intValue();
      activity.onReady();
    }

    if (it == null || it != -500) {
      activity.getViewModel().setState(-500);
    }
  }

  public StateObserver(BaseActivity activity) {
    this.activity = activity;
  }
}
