// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore is not served by the
// registry): reads and writes go to the in-memory database, results as completed Tasks.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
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

    @NonNull
    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    @NonNull
    public CollectionReference getParent() {
        return new CollectionReference(firestore, FirestoreMemory.parentPath(path));
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return firestore.collection(path + "/" + collectionPath);
    }

    @NonNull
    public Task<Void> set(@NonNull Object data) {
        return FirebaseFirestore.write(FirestoreMemory.setWrite(path, data, false));
    }

    @NonNull
    public Task<Void> set(@NonNull Object data, @NonNull SetOptions options) {
        // Any SetOptions is treated as a full merge here, while Firestore's SetOptions.mergeFields
        // limits the merge to the named fields.
        return FirebaseFirestore.write(FirestoreMemory.setWrite(path, data, true));
    }

    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        return FirebaseFirestore.write(FirestoreMemory.updateWrite(path, data));
    }

    @NonNull
    public Task<Void> update(@NonNull String field, @Nullable Object value, Object... moreFieldsAndValues) {
        return update(FirestoreMemory.updateMap(field, value, moreFieldsAndValues));
    }

    @NonNull
    public Task<Void> delete() {
        return FirebaseFirestore.write(FirestoreMemory.deleteWrite(path));
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        // The Task is already complete when returned, whereas Firestore's get() finishes
        // asynchronously after a cache or server read.
        return Tasks.forResult(snapshot());
    }

    @NonNull
    public Task<DocumentSnapshot> get(@NonNull Source source) {
        DocumentSnapshot snapshot = snapshot();
        if (source == Source.CACHE && !snapshot.exists()) {
            return Tasks.forException(new FirebaseFirestoreException(
                    "Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)",
                    FirebaseFirestoreException.Code.UNAVAILABLE));
        }
        return Tasks.forResult(snapshot);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull final EventListener<DocumentSnapshot> listener) {
        return FirestoreMemory.register(new FirestoreMemory.Registration() {
            @Override
            Object current() {
                return snapshot();
            }

            @Override
            Object signature(Object current) {
                Map<String, Object> data = ((DocumentSnapshot) current).getData();
                return data == null ? "missing" : data;
            }

            @Override
            void deliver(Object current) {
                listener.onEvent((DocumentSnapshot) current, null);
            }
        });
    }

    DocumentSnapshot snapshot() {
        synchronized (FirestoreMemory.LOCK) {
            Map<String, Object> data = FirestoreMemory.docs.get(path);
            return new DocumentSnapshot(this, data == null ? null : FirestoreMemory.copyMap(data));
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
