/*
 * A no-argument Kotlin function that finishes the captured BaseActivity each time it is invoked
 * and returns Unit.
 */
package app.base2;

import kotlin.Unit;

public final class FinishHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final BaseActivity activity;

  public FinishHandler(BaseActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override public Object invoke() {
    activity.finish();
    return Unit.INSTANCE;
  }
}
