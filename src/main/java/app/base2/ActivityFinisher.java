/*
 * Wraps a BaseActivity in a no-argument Kotlin function; invoking it finishes that activity and
 * returns Unit.
 */
package app.base2;

import kotlin.Unit;

public final class ActivityFinisher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final BaseActivity activity;

  public ActivityFinisher(BaseActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override public Object invoke() {
    activity.finish();
    return Unit.INSTANCE;
  }
}
