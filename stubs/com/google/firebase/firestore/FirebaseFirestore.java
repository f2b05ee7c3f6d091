// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which the registry does not
// serve. A small working replacement kept in memory for the process: every instance reads and writes
// the same FirestoreMemory, results come back as completed play-services Tasks (so await() works),
// snapshot listeners fire on change, transactions and batches apply all their writes or none.
// It needs no FirebaseApp and no google-services values.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private volatile FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    FirebaseFirestore() {}

    @NonNull
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        if (FirestoreMemory.segments(collectionPath) % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + collectionPath + " has " + FirestoreMemory.segments(collectionPath));
        }
        return new CollectionReference(this, collectionPath);
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        if (FirestoreMemory.segments(documentPath) % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + documentPath + " has " + FirestoreMemory.segments(documentPath));
        }
        return new DocumentReference(this, documentPath);
    }

    @NonNull
    public Query collectionGroup(@NonNull String collectionId) {
        if (collectionId.contains("/")) {
            throw new IllegalArgumentException("Invalid collectionId '" + collectionId + "'. Collection IDs must not contain '/'.");
        }
        return new Query(this, null, collectionId);
    }

    @NonNull
    public <TResult> Task<TResult> runTransaction(@NonNull Transaction.Function<TResult> updateFunction) {
        TResult result;
        try {
            synchronized (FirestoreMemory.LOCK) {
                Transaction transaction = new Transaction(this);
                // The function runs once, on the calling thread, while holding the global lock;
                // Firestore runs it on a background thread and retries it when documents it read
                // have changed.
                result = updateFunction.apply(transaction);
                FirestoreMemory.commit(transaction.writes);
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        FirestoreMemory.notifyListeners();
        return Tasks.forResult(result);
    }

    @NonNull
    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    @NonNull
    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(@NonNull FirebaseFirestoreSettings settings) {
        // Settings can be replaced at any time here, while Firestore throws IllegalStateException
        // once the instance has already been used.
        this.settings = settings;
    }

    static Task<Void> write(FirestoreMemory.Write write) {
        return writeAll(java.util.Collections.singletonList(write));
    }

    static Task<Void> writeAll(java.util.List<FirestoreMemory.Write> writes) {
        try {
            FirestoreMemory.commit(writes);
        } catch (FirebaseFirestoreException | RuntimeException e) {
            return Tasks.forException(e);
        }
        FirestoreMemory.notifyListeners();
        return Tasks.forResult(null);
    }
}
