/*
 * Listens to interstitial ad events and requests a fresh ad every time the shown one is closed.
 * This keeps another ad loading for the next display.
 */
package app.quiz;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class QuizAdLoader extends AdListener {
    public final InterstitialAd adLoader;

    public QuizAdLoader(InterstitialAd adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onAdClosed() {
        a();
    }

    public void a() {
        this.adLoader.loadAd(new AdRequest.Builder().build());
    }
}
