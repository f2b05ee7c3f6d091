// Stand-in for Cloud Firestore's PersistentCacheSettings (firebase-firestore is not served by the
// registry); accepted and kept, the in-memory database has no separate cache.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class PersistentCacheSettings implements LocalCacheSettings {
    private final long sizeBytes;

    private PersistentCacheSettings(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public static final class Builder {
        private long sizeBytes = 100L * 1024 * 1024;

        private Builder() {}

        @NonNull
        public Builder setSizeBytes(long sizeBytes) {
            this.sizeBytes = sizeBytes;
            return this;
        }

        @NonNull
        public PersistentCacheSettings build() {
            return new PersistentCacheSettings(sizeBytes);
        }
    }
}
