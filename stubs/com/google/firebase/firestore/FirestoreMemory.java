// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which the registry does not
// serve: the in-memory database behind every FirebaseFirestore instance of the process, so two app
// users in one test see the same data. Documents are kept as maps by full path; writes resolve
// FieldValue sentinels; snapshot listeners are called on the writing thread whenever their result
// changes. Objects are mapped to maps through their declared fields (field name = key).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class FirestoreMemory {
    static final Object LOCK = new Object();
    static final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    static final List<Registration> listeners = new CopyOnWriteArrayList<>();

    private FirestoreMemory() {}

    interface Write {
        void apply() throws FirebaseFirestoreException;
    }

    // ---- paths ----

    static String parentPath(String path) {
        int i = path.lastIndexOf('/');
        return i < 0 ? "" : path.substring(0, i);
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static int segments(String path) {
        // Splitting with limit -1 counts empty segments, so "a//b" gives 3 and passes the odd/even
        // checks, whereas Firestore rejects paths that contain //.
        return path.isEmpty() ? 0 : path.split("/", -1).length;
    }

    // ---- writes ----

    static Write setWrite(final String path, Object data, final boolean merge) {
        final Map<String, Object> values = toMap(data);
        return () -> {
            Map<String, Object> existing = docs.get(path);
            Map<String, Object> target = merge && existing != null ? copyMap(existing) : new LinkedHashMap<>();
            mergeInto(target, values, merge);
            docs.put(path, target);
        };
    }

    static Write updateWrite(final String path, Map<String, Object> fields) {
        final Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            values.put(e.getKey(), normalize(e.getValue()));
        }
        return () -> {
            Map<String, Object> existing = docs.get(path);
            if (existing == null) {
                throw new FirebaseFirestoreException("No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
            Map<String, Object> target = copyMap(existing);
            for (Map.Entry<String, Object> e : values.entrySet()) {
                String[] parts = e.getKey().split("\\.");
                Map<String, Object> node = target;
                for (int i = 0; i < parts.length - 1; i++) {
                    Object child = node.get(parts[i]);
                    if (!(child instanceof Map)) {
                        child = new LinkedHashMap<String, Object>();
                        node.put(parts[i], child);
                    }
                    node = castMap(child);
                }
                putResolved(node, parts[parts.length - 1], e.getValue());
            }
            docs.put(path, target);
        };
    }

    static Write deleteWrite(final String path) {
        return () -> docs.remove(path);
    }

    static Map<String, Object> updateMap(String field, Object value, Object[] more) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(field, value);
        // A trailing key without a value is silently dropped here, while Firestore throws
        // IllegalArgumentException when the field and value arguments do not pair up.
        for (int i = 0; i + 1 < more.length; i += 2) {
            map.put(String.valueOf(more[i]), more[i + 1]);
        }
        return map;
    }

    /** Applies all writes or none; the caller tells the listeners afterwards. */
    static void commit(List<Write> writes) throws FirebaseFirestoreException {
        synchronized (LOCK) {
            TreeMap<String, Map<String, Object>> backup = new TreeMap<>();
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                backup.put(e.getKey(), copyMap(e.getValue()));
            }
            try {
                for (Write w : writes) {
                    w.apply();
                }
            } catch (FirebaseFirestoreException | RuntimeException e) {
                docs.clear();
                docs.putAll(backup);
                throw e;
            }
        }
    }

    private static void mergeInto(Map<String, Object> target, Map<String, Object> values, boolean merge) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            Object old = target.get(e.getKey());
            if (merge && v instanceof Map && old instanceof Map) {
                Map<String, Object> child = copyMap(castMap(old));
                mergeInto(child, castMap(v), true);
                target.put(e.getKey(), child);
            } else if (v instanceof Map) {
                Map<String, Object> child = new LinkedHashMap<>();
                mergeInto(child, castMap(v), false);
                target.put(e.getKey(), child);
            } else {
                putResolved(target, e.getKey(), v);
            }
        }
    }

    private static void putResolved(Map<String, Object> node, String key, Object value) {
        // FieldValue.delete() removes the key even in a plain set() without merge, where Firestore
        // throws IllegalArgumentException.
        if (value instanceof FieldValue.Delete) {
            node.remove(key);
        } else if (value instanceof FieldValue) {
            node.put(key, ((FieldValue) value).resolve(node.get(key)));
        } else {
            node.put(key, value);
        }
    }

    // ---- listeners ----

    static void notifyListeners() {
        for (Registration r : listeners) {
            r.check();
        }
    }

    abstract static class Registration implements ListenerRegistration {
        private final java.util.concurrent.atomic.AtomicReference<Object> last =
                new java.util.concurrent.atomic.AtomicReference<>(new Object());
        private volatile boolean removed;

        abstract Object current();

        abstract Object signature(Object current);

        abstract void deliver(Object current);

        final void check() {
            if (removed) return;
            Object current;
            Object sig;
            synchronized (LOCK) {
                current = current();
                sig = signature(current);
            }
            Object previous = last.get();
            if (sig.equals(previous) || !last.compareAndSet(previous, sig)) return;
            // Delivery happens synchronously on the thread that wrote or registered, whereas
            // Firestore calls snapshot listeners asynchronously, on the main thread unless an
            // executor is given.
            deliver(current);
        }

        @Override
        public void remove() {
            removed = true;
            listeners.remove(this);
        }
    }

    static ListenerRegistration register(Registration r) {
        listeners.add(r);
        // The first snapshot is delivered before register returns, unlike Firestore, where it
        // arrives later through the listener's executor.
        r.check();
        return r;
    }

    // ---- values ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    static Map<String, Object> toMap(Object data) {
        Object n = normalize(data);
        if (!(n instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object");
        }
        return castMap(n);
    }

    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long
                || v instanceof Double || v instanceof Timestamp || v instanceof FieldValue
                || v instanceof DocumentReference) {
            return v;
        }
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Character) return v.toString();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof Enum) return ((Enum<?>) v).name();
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                m.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return m;
        }
        if (v instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object o : (Collection<?>) v) l.add(normalize(o));
            return l;
        }
        if (v instanceof Object[]) {
            List<Object> l = new ArrayList<>();
            for (Object o : (Object[]) v) l.add(normalize(o));
            return l;
        }
        // Any other object is read through all its non-static, non-transient declared fields,
        // private ones included, ignoring getters and annotations such as @PropertyName and
        // @Exclude that Firestore's mapper honours.
        Map<String, Object> m = new LinkedHashMap<>();
        for (Field f : fields(v.getClass())) {
            try {
                m.put(f.getName(), normalize(f.get(v)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return m;
    }

    static Object copy(Object v) {
        if (v instanceof Map) return copyMap(castMap(v));
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(copy(o));
            return l;
        }
        return v;
    }

    static Map<String, Object> copyMap(Map<String, Object> m) {
        Map<String, Object> c = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) c.put(e.getKey(), copy(e.getValue()));
        return c;
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> cls) {
        try {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            T obj = ctor.newInstance();
            for (Field f : fields(cls)) {
                if (!data.containsKey(f.getName())) continue;
                Object value = convert(data.get(f.getName()), f.getType());
                if (value == null && f.getType().isPrimitive()) continue;
                f.set(obj, value);
            }
            return obj;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + cls.getName()
                    + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. " + e, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object v, Class<?> type) {
        if (v == null) return null;
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == long.class || type == Long.class) return n.longValue();
            // Out-of-range longs are silently truncated to int here, whereas Firestore's mapper
            // throws when the value does not fit in 32 bits.
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
        }
        if (type.isEnum() && v instanceof String) return Enum.valueOf((Class) type, (String) v);
        if (type == Date.class && v instanceof Timestamp) return ((Timestamp) v).toDate();
        if (v instanceof Map && !Map.class.isAssignableFrom(type) && type != Object.class) {
            return toObject(castMap(v), type);
        }
        return copy(v);
    }

    // ---- comparisons used by queries ----

    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    static boolean listContains(Object list, Object value) {
        if (!(list instanceof List)) return false;
        for (Object o : (List<?>) list) {
            if (valuesEqual(o, value)) return true;
        }
        return false;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        // Every type past strings, such as references, lists and maps, shares one rank, whereas
        // Firestore orders bytes, references, geopoints, arrays and maps separately.
        return 5;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
        return 0;
    }

    static Object field(Map<String, Object> data, String path) {
        Object node = data;
        for (String part : path.split("\\.")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    static boolean hasField(Map<String, Object> data, String path) {
        Object node = data;
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            if (!(node instanceof Map) || !((Map<?, ?>) node).containsKey(parts[i])) return false;
            node = ((Map<?, ?>) node).get(parts[i]);
        }
        return true;
    }
}
