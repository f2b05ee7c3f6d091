// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore is not served by the registry).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.SecureRandom;

public class CollectionReference extends Query {
    private static final String AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null);
        this.path = path;
    }

    @NonNull
    public String getId() {
        return FirestoreMemory.lastSegment(path);
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @Nullable
    public DocumentReference getParent() {
        String parent = FirestoreMemory.parentPath(path);
        return parent.isEmpty() ? null : new DocumentReference(firestore, parent);
    }

    @NonNull
    public DocumentReference document() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            id.append(AUTO_ID_CHARS.charAt(RANDOM.nextInt(AUTO_ID_CHARS.length())));
        }
        return document(id.toString());
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return firestore.document(path + "/" + documentPath);
    }
}
