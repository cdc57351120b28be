package app.base2;

/**
 * Starts an app update when one is available and the reported value is not negative.
 */
public final class ResolutionListener<ResultT> implements h.c.b.d.a.h.b {
  public final BaseActivity activity;

  public ResolutionListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object result) {
    h.c.b.d.a.a.a info = (h.c.b.d.a.a.a) result;
    h.c.b.d.a.a.i_2 details = (h.c.b.d.a.a.i_2) info;
    if (details.c == 2) {
      if (details.f >= 0) {
        h.c.b.d.a.a.b updateManager = this.activity.getAppUpdateManager2();
        if (updateManager != null) {
          // Request code 10500 identifies this update flow when its result returns.
          updateManager.b(info, 1, this.activity, 10500);
        }
      }
    }
  }
}
