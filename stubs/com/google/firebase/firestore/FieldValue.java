// Stand-in for Cloud Firestore's FieldValue (firebase-firestore is not served by the registry):
// the sentinels the app writes (serverTimestamp, increment, arrayUnion), resolved by the in-memory
// database against the field's old value when the write is applied.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    FieldValue() {}

    abstract Object resolve(Object oldValue);

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object resolve(Object oldValue) {
                // This uses the device clock at the moment the write is applied, whereas Firestore
                // stores the server's commit time, and local snapshots show null for the pending
                // value by default.
                return Timestamp.now();
            }
        };
    }

    public static FieldValue delete() {
        return new Delete();
    }

    public static FieldValue increment(long l) {
        return new Increment(l);
    }

    public static FieldValue increment(double l) {
        return new Increment(l);
    }

    public static FieldValue arrayUnion(Object... elements) {
        final List<Object> values = (List<Object>) FirestoreMemory.normalize(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object resolve(Object oldValue) {
                List<Object> out = oldValue instanceof List ? new ArrayList<>((List<?>) oldValue) : new ArrayList<>();
                for (Object v : values) {
                    if (!FirestoreMemory.listContains(out, v)) out.add(v);
                }
                return out;
            }
        };
    }

    public static FieldValue arrayRemove(Object... elements) {
        final List<Object> values = (List<Object>) FirestoreMemory.normalize(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object resolve(Object oldValue) {
                List<Object> out = new ArrayList<>();
                if (oldValue instanceof List) {
                    for (Object o : (List<?>) oldValue) {
                        if (!FirestoreMemory.listContains(values, o)) out.add(o);
                    }
                }
                return out;
            }
        };
    }

    static final class Delete extends FieldValue {
        @Override
        Object resolve(Object oldValue) {
            return null;
        }
    }

    static final class Increment extends FieldValue {
        private final Number operand;

        Increment(Number operand) {
            this.operand = operand;
        }

        @Override
        Object resolve(Object oldValue) {
            Number base = oldValue instanceof Number ? (Number) oldValue : 0L;
            if ((base instanceof Long) && (operand instanceof Long)) {
                return base.longValue() + operand.longValue();
            }
            return base.doubleValue() + operand.doubleValue();
        }
    }
}
