// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics), which the
// registry does not serve: it accepts the calls the app makes and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    private volatile boolean collectionEnabled = true;

    private FirebaseAnalytics() {}

    @NonNull
    public static FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) instance = new FirebaseAnalytics();
            }
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        // Accepted and dropped.
    }
}
