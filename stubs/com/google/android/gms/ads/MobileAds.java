// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does
// not serve: it accepts the calls the app makes; no ad ever loads (load callbacks report "No fill"),
// so free users see no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(@NonNull Context context) {
        initialize(context, null);
    }

    public static void initialize(@NonNull Context context, @Nullable final OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
