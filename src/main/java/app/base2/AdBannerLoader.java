package app.base2;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ad listener that swaps the banner for one of another size when loading fails.
 */
public final class AdBannerLoader extends AdListener {
  public final AdView adView;
  public final String id;
  public final LinearLayout container;
  public final BaseActivity activity;

  public AdBannerLoader(AdView adView, String id, kotlin.Lazy callback, kotlin.reflect.KProperty dispatcher, BaseActivity activity, LinearLayout container) {
    this.adView = adView;
    this.id = id;
    this.container = container;
    this.activity = activity;
  }

  @Override
  public void onAdFailedToLoad(int code) {
    b(code);
  }

  // Reload the banner with the other ad size
  public void b(int code) {
    // Switches between the two sizes once; a failure at size g stops retrying, so it cannot loop.
    AdView replacement;
    AdSize adSize = adView.getAdSize();
    AdView newAdView;
    // Once loading has begun, a smart banner reports its size under another name (e.g. 320x50_as):
    // it is the full-width, auto-height size.
    if (adSize.isFullWidth() && adSize.isAutoHeight()) {
      // Uses the application context so the new view does not hold the activity.
      newAdView = new AdView(activity.getApplicationContext());
      newAdView.setAdSize(AdSize.BANNER);
      replacement = newAdView;
    } else if (Intrinsics.areEqual(adSize, AdSize.BANNER)) {
      replacement = null;
    } else {
      newAdView = new AdView(activity.getApplicationContext());
      newAdView.setAdSize(AdSize.SMART_BANNER);
      replacement = newAdView;
    }
    if (replacement != null) {
      // The new view needs the ad unit too, or loadAd throws.
      replacement.setAdUnitId(id);
      replacement.loadAd(new AdRequest.Builder().build());
      // The failed view is removed before the replacement is added, keeping one banner.
      container.removeAllViews();
      container.addView(replacement);
    }
  }
}
