// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does
// not serve: it accepts the calls the app makes; no ad ever loads (load callbacks report "No fill"),
// so free users see no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdView extends FrameLayout {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(@NonNull Context context) {
        super(context);
    }

    @Nullable
    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId == null ? "" : adUnitId;
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @NonNull
    public AdListener getAdListener() {
        return adListener == null ? new AdListener() {} : adListener;
    }

    public void setAdListener(@NonNull AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        final AdListener listener = adListener;
        if (listener != null) {
            post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}
