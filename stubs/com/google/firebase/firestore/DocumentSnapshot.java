// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore is not served by the
// registry): a copy of one document of the in-memory database at read time.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return reference.getId();
    }

    @NonNull
    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data == null ? null : FirestoreMemory.copyMap(data);
    }

    public boolean contains(@NonNull String field) {
        return data != null && FirestoreMemory.hasField(data, field);
    }

    @Nullable
    public Object get(@NonNull String field) {
        return data == null ? null : FirestoreMemory.copy(FirestoreMemory.field(data, field));
    }

    @Nullable
    public String getString(@NonNull String field) {
        return (String) typed(field, String.class);
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Number n = (Number) typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    @Nullable
    public Double getDouble(@NonNull String field) {
        Number n = (Number) typed(field, Number.class);
        return n == null ? null : n.doubleValue();
    }

    @Nullable
    public Boolean getBoolean(@NonNull String field) {
        return (Boolean) typed(field, Boolean.class);
    }

    @Nullable
    public Timestamp getTimestamp(@NonNull String field) {
        return (Timestamp) typed(field, Timestamp.class);
    }

    @Nullable
    public Date getDate(@NonNull String field) {
        Timestamp t = getTimestamp(field);
        return t == null ? null : t.toDate();
    }

    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return data == null ? null : FirestoreMemory.toObject(data, valueType);
    }

    private Object typed(String field, Class<?> type) {
        Object v = get(field);
        if (v != null && !type.isInstance(v)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return v;
    }
}
