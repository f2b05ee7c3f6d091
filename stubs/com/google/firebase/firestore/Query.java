// Stand-in for Cloud Firestore's Query (firebase-firestore is not served by the registry): the
// queries the app runs (whereEqualTo, whereArrayContains, orderBy, limit, collection groups), run
// over the in-memory database. As in Firestore, orderBy leaves out documents without the field.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Each call returns a new query, and run() scans every stored document, so unlike Firestore no
 * query here fails for lack of a composite index.
 */
public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private interface Filter {
        boolean matches(String path, Map<String, Object> data);
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String collectionGroup;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, String collectionGroup) {
        this(firestore, collectionPath, collectionGroup, Collections.<Filter>emptyList(), Collections.<Order>emptyList(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, String collectionGroup,
                  List<Filter> filters, List<Order> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    private Query with(Filter filter) {
        List<Filter> f = new ArrayList<>(filters);
        f.add(filter);
        return new Query(firestore, collectionPath, collectionGroup, f, orders, limit);
    }

    @NonNull
    public Query whereEqualTo(@NonNull final String field, @Nullable Object value) {
        final Object v = FirestoreMemory.normalize(value);
        return with((path, data) -> FirestoreMemory.hasField(data, field)
                && FirestoreMemory.valuesEqual(FirestoreMemory.field(data, field), v));
    }

    @NonNull
    public Query whereArrayContains(@NonNull final String field, @NonNull Object value) {
        final Object v = FirestoreMemory.normalize(value);
        return with((path, data) -> FirestoreMemory.listContains(FirestoreMemory.field(data, field), v));
    }

    @NonNull
    public Query orderBy(@NonNull String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        List<Order> o = new ArrayList<>(orders);
        o.add(new Order(field, direction));
        return new Query(firestore, collectionPath, collectionGroup, filters, o, limit);
    }

    @NonNull
    public Query limit(long limit) {
        // Any limit is taken: a negative one means none and zero gives no documents, whereas
        // Firestore throws IllegalArgumentException for a limit that is not positive.
        return new Query(firestore, collectionPath, collectionGroup, filters, orders, limit);
    }

    @NonNull
    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        // The task is already finished when returned, since run() works on the calling thread;
        // Firestore completes it later.
        return Tasks.forResult(run());
    }

    @NonNull
    public Task<QuerySnapshot> get(@NonNull Source source) {
        // The source is ignored, so CACHE runs the same query, unlike Firestore, which then reads
        // only cached documents.
        return get();
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull final EventListener<QuerySnapshot> listener) {
        return FirestoreMemory.register(new FirestoreMemory.Registration() {
            @Override
            Object current() {
                return run();
            }

            @Override
            Object signature(Object current) {
                List<Object> sig = new ArrayList<>();
                for (DocumentSnapshot d : ((QuerySnapshot) current).getDocuments()) {
                    sig.add(Arrays.asList(d.getReference().getPath(), d.getData()));
                }
                return sig;
            }

            @Override
            void deliver(Object current) {
                listener.onEvent((QuerySnapshot) current, null);
            }
        });
    }

    QuerySnapshot run() {
        List<DocumentSnapshot> out = new ArrayList<>();
        synchronized (FirestoreMemory.LOCK) {
            for (Map.Entry<String, Map<String, Object>> e : FirestoreMemory.docs.entrySet()) {
                String path = e.getKey();
                String parent = FirestoreMemory.parentPath(path);
                boolean inScope = collectionPath != null
                        ? parent.equals(collectionPath)
                        : FirestoreMemory.lastSegment(parent).equals(collectionGroup);
                if (!inScope) continue;
                Map<String, Object> data = e.getValue();
                boolean ok = true;
                for (Filter f : filters) {
                    if (!f.matches(path, data)) {
                        ok = false;
                        break;
                    }
                }
                for (Order o : orders) {
                    if (!FirestoreMemory.hasField(data, o.field)) ok = false;
                }
                if (ok) {
                    out.add(new DocumentSnapshot(new DocumentReference(firestore, path), FirestoreMemory.copyMap(data)));
                }
            }
        }
        Collections.sort(out, (a, b) -> {
            for (Order o : orders) {
                int c = FirestoreMemory.compareValues(a.get(o.field), b.get(o.field));
                if (c != 0) return o.direction == Direction.ASCENDING ? c : -c;
            }
            int c = a.getReference().getPath().compareTo(b.getReference().getPath());
            return !orders.isEmpty() && orders.get(orders.size() - 1).direction == Direction.DESCENDING ? -c : c;
        });
        if (limit >= 0 && out.size() > limit) {
            out = new ArrayList<>(out.subList(0, (int) limit));
        }
        return new QuerySnapshot(out);
    }
}
