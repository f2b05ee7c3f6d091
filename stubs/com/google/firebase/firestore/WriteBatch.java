// Stand-in for Cloud Firestore's WriteBatch (firebase-firestore is not served by the registry):
// the writes are kept and applied together, all or none, on commit().
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final List<FirestoreMemory.Write> writes = new ArrayList<>();
    private final FirebaseFirestore firestore;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @NonNull
    public WriteBatch set(@NonNull DocumentReference documentRef, @NonNull Object data) {
        writes.add(FirestoreMemory.setWrite(documentRef.getPath(), data, false));
        return this;
    }

    @NonNull
    public WriteBatch set(@NonNull DocumentReference documentRef, @NonNull Object data, @NonNull SetOptions options) {
        writes.add(FirestoreMemory.setWrite(documentRef.getPath(), data, true));
        return this;
    }

    @NonNull
    public WriteBatch update(@NonNull DocumentReference documentRef, @NonNull Map<String, Object> data) {
        writes.add(FirestoreMemory.updateWrite(documentRef.getPath(), data));
        return this;
    }

    @NonNull
    public WriteBatch update(@NonNull DocumentReference documentRef, @NonNull String field, @Nullable Object value,
                             Object... moreFieldsAndValues) {
        return update(documentRef, FirestoreMemory.updateMap(field, value, moreFieldsAndValues));
    }

    @NonNull
    public WriteBatch delete(@NonNull DocumentReference documentRef) {
        writes.add(FirestoreMemory.deleteWrite(documentRef.getPath()));
        return this;
    }

    @NonNull
    public Task<Void> commit() {
        // The copy lets this batch be changed and committed again, where Firestore throws
        // IllegalStateException on any use after commit().
        return FirebaseFirestore.writeAll(new ArrayList<>(writes));
    }
}
