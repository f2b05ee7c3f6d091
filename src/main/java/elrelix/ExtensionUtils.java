/*
 * Static helpers for a map-backed extension field. The merge helper copies source entries into the
 * target and first makes a mutable copy when the target is immutable. The check helper accepts
 * only a null metadata argument and an empty map.
 */
package elrelix;

import java.util.Iterator;
import java.util.Map;

public final class ExtensionUtils {
    public static void checkNoExtensions(Object fields, Object metadata) {
        LiteMapField map = (LiteMapField) fields;
        // Only a null metadata argument is supported.
        if (metadata != null) {
            throw new ClassCastException();
        }
        if (!map.isEmpty()) {
            Iterator it = map.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
    }

    /**
     * Returns the target unchanged when the source is empty. Otherwise the result may be a new
     * mutable copy, so callers must use the return value.
     */
    public static LiteMapField mergeExtensions(Object target, Object source) {
        LiteMapField merged = (LiteMapField) target;
        LiteMapField other = (LiteMapField) source;
        if (!other.isEmpty()) {
            if (!merged.isMutable()) {
                merged = merged.mutableCopy();
            }
            merged.mergeFrom(other);
        }
        return merged;
    }
}
