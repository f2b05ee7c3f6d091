// Stand-in for Cloud Firestore's EventListener (firebase-firestore is not served by the registry).
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
