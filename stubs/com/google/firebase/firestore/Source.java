// Stand-in for Cloud Firestore's Source (firebase-firestore is not served by the registry). The
// in-memory database is both server and cache: CACHE reads of a missing document fail, as they do
// on a device that never saw it.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
