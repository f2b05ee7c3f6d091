// Stand-in for Cloud Firestore's FirebaseFirestoreSettings (firebase-firestore is not served by the
// registry); the settings are kept but change nothing in the in-memory database.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseFirestoreSettings {
    private final LocalCacheSettings cacheSettings;

    private FirebaseFirestoreSettings(Builder builder) {
        this.cacheSettings = builder.cacheSettings;
    }

    @Nullable
    public LocalCacheSettings getCacheSettings() {
        return cacheSettings;
    }

    public static final class Builder {
        private LocalCacheSettings cacheSettings;

        public Builder() {}

        @NonNull
        public Builder setLocalCacheSettings(@NonNull LocalCacheSettings settings) {
            this.cacheSettings = settings;
            return this;
        }

        @NonNull
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
