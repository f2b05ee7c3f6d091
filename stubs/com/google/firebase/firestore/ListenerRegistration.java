// Stand-in for Cloud Firestore's ListenerRegistration (firebase-firestore is not served by the registry).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
