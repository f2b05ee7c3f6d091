/*
 * Callback for interstitial ad loading that writes the outcome into the shared AdManager field: a
 * loaded ad is stored there, and a failure clears it to null.
 */
package elrelix;

import com.rentaria.elrelix.ads.AdManager;

public final class AdLoadCallback extends qw3 {
    public final AdManager adManager;

    public AdLoadCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdFailedToLoad(om2 error) {
        this.adManager.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The loaded object is cast to pw3 before storing, so a result of any other type throws
        // ClassCastException and leaves the previous field value in place.
        pw3 interstitialAd = (pw3) obj;
        q52.j(interstitialAd, "");
        this.adManager.interstitialAd = interstitialAd;
    }
}
