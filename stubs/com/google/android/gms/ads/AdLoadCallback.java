// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does
// not serve: it accepts the calls the app makes; no ad ever loads (load callbacks report "No fill"),
// so free users see no ad.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(@NonNull AdT ad) {}

    public void onAdFailedToLoad(@NonNull LoadAdError adError) {}
}
