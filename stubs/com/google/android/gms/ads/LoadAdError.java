// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does
// not serve: it accepts the calls the app makes; no ad ever loads (load callbacks report "No fill"),
// so free users see no ad.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
