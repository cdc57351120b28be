package app.base2;

import k.n_2;

/**
 * Same behaviour as the finish handler: closes the activity when invoked.
 */
public final class ActivityFinisher extends k.s.c.j_2 implements k.s.b.a {
  public final BaseActivity activity;

  public ActivityFinisher(BaseActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override public Object invoke() {
    activity.finish();
    return n_2.a;
  }
}
