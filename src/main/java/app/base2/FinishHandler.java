package app.base2;

import k.n_2;

/**
 * Callback that closes the given activity and returns the unit value.
 */
public final class FinishHandler extends k.s.c.j_2 implements k.s.b.a {
  public final BaseActivity activity;

  public FinishHandler(BaseActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override public Object invoke() {
    activity.finish();
    return n_2.a;
  }
}
