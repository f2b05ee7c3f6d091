/*
 * A hash-chain entry whose next field links to the following entry in its bucket. getValue returns
 * the shared placeholder rather than the referenced object.
 */
package elrelix;

import java.lang.ref.ReferenceQueue;

public final class WeakValueEntry extends SentinelValueReference {

    public final SentinelValueReference next;

    public WeakValueEntry(ReferenceQueue referenceQueue, Object obj, int i, SentinelValueReference next) {
        super(referenceQueue, obj, i);
        this.next = next;
    }

    @Override
    public final HashEntry getNext() {
        return this.next;
    }

    @Override
    public final Object getValue() {
        return PlaceholderValue.VALUE;
    }
}
