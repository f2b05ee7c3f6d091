// Stand-in for Cloud Firestore's FieldPath (firebase-firestore is not served by the registry):
// documentId() as used in the app's pairing-code query, and dotted field paths.
package com.google.firebase.firestore;

public final class FieldPath {
    static final String DOCUMENT_ID = "__name__";

    private final String path;

    private FieldPath(String path) {
        this.path = path;
    }

    public static FieldPath documentId() {
        return new FieldPath(DOCUMENT_ID);
    }

    public static FieldPath of(String... fieldNames) {
        return new FieldPath(String.join(".", fieldNames));
    }

    String path() {
        return path;
    }

    @Override
    public String toString() {
        return path;
    }
}
