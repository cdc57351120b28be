package app.base2;

import android.widget.LinearLayout;

import h.c.b.b.a.d_2;
import h.c.b.b.a.e;
import h.c.b.b.a.g_2;

import k.s.c.i_2;

/**
 * Ad listener that swaps the banner for one of another size when loading fails.
 */
public final class AdBannerLoader extends h.c.b.b.a.b {
  public final g_2 adView;
  public final LinearLayout container;
  public final BaseActivity activity;

  public AdBannerLoader(g_2 adView, String id, k.d_2 callback, k.u.g_2 dispatcher, BaseActivity activity, LinearLayout container) {
    this.adView = adView;
    this.container = container;
    this.activity = activity;
  }

  // Reload the banner with the other ad size
  @Override
  public void b(int code) {
    // Switches between the two sizes once; a failure at size g stops retrying, so it cannot loop.
    g_2 replacement;
    e adSize = adView.getAdSize();
    g_2 newAdView;
    if (i_2.a(adSize, e.m)) {
      // Uses the application context so the new view does not hold the activity.
      newAdView = new g_2(activity.getApplicationContext());
      newAdView.setAdSize(e.g);
      replacement = newAdView;
    } else if (i_2.a(adSize, e.g)) {
      replacement = null;
    } else {
      newAdView = new g_2(activity.getApplicationContext());
      newAdView.setAdSize(e.m);
      replacement = newAdView;
    }
    if (replacement != null) {
      d_2 v = new d_2.a().a();
      replacement.a(v);
      // The failed view is removed before the replacement is added, keeping one banner.
      container.removeAllViews();
      container.addView(replacement);
    }
  }
}
