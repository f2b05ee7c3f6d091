// Stand-in for Cloud Firestore's LocalCacheSettings (firebase-firestore is not served by the
// registry); accepted and kept, the in-memory database has no separate cache.
package com.google.firebase.firestore;

public interface LocalCacheSettings {}
