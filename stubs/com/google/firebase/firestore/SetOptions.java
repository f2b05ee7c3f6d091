// Stand-in for Cloud Firestore's SetOptions (firebase-firestore is not served by the registry).
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {}

    public static SetOptions merge() {
        return MERGE;
    }
}
