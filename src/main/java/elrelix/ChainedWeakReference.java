/*
 * Weak reference entry, registered with a reference queue and carrying a hash, that links to a
 * following entry returned by getNext to form a chain.
 */
package elrelix;

import java.lang.ref.ReferenceQueue;

public final class ChainedWeakReference extends WeakChainEntry {
    public final WeakChainEntry next;

    public ChainedWeakReference(ReferenceQueue queue, Object referent, int hash, WeakChainEntry next) {
        super(queue, referent, hash);
        this.next = next;
    }

    @Override
    public final ChainEntry getNext() {
        return this.next;
    }
}
