package elrelix;

import java.lang.ref.ReferenceQueue;

/**
 * Weak key reference whose value is always the shared PlaceholderValue.VALUE, whatever key it
 * holds.
 */
public class SentinelValueReference extends WeakKeyReference {
    public SentinelValueReference(ReferenceQueue referenceQueue, Object key, int hash) {
        super(referenceQueue, key, hash);
    }

    @Override
    public Object getValue() {
        return PlaceholderValue.VALUE;
    }
}
