// Stand-in for Cloud Firestore's Transaction (firebase-firestore is not served by the registry):
// reads see the in-memory database, writes are kept and applied together when the function
// returns; as in Firestore, every read must come before the first write.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes are only queued in the package-visible writes list; unlike Firestore, which throws
 * IllegalArgumentException for a reference from another FirebaseFirestore instance, no method here
 * checks that.
 */
public class Transaction {
    public interface Function<TResult> {
        @Nullable
        TResult apply(@NonNull Transaction transaction) throws FirebaseFirestoreException;
    }

    final List<FirestoreMemory.Write> writes = new ArrayList<>();
    private final FirebaseFirestore firestore;

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @NonNull
    public DocumentSnapshot get(@NonNull DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!writes.isEmpty()) {
            throw new IllegalStateException("Firestore transactions require all reads to be executed before all writes.");
        }
        return documentRef.snapshot();
    }

    @NonNull
    public Transaction set(@NonNull DocumentReference documentRef, @NonNull Object data) {
        writes.add(FirestoreMemory.setWrite(documentRef.getPath(), data, false));
        return this;
    }

    @NonNull
    public Transaction set(@NonNull DocumentReference documentRef, @NonNull Object data, @NonNull SetOptions options) {
        writes.add(FirestoreMemory.setWrite(documentRef.getPath(), data, true));
        return this;
    }

    @NonNull
    public Transaction update(@NonNull DocumentReference documentRef, @NonNull Map<String, Object> data) {
        writes.add(FirestoreMemory.updateWrite(documentRef.getPath(), data));
        return this;
    }

    @NonNull
    public Transaction update(@NonNull DocumentReference documentRef, @NonNull String field, @Nullable Object value,
                              Object... moreFieldsAndValues) {
        return update(documentRef, FirestoreMemory.updateMap(field, value, moreFieldsAndValues));
    }

    @NonNull
    public Transaction delete(@NonNull DocumentReference documentRef) {
        writes.add(FirestoreMemory.deleteWrite(documentRef.getPath()));
        return this;
    }
}
