/*
 * Weak value reference that passes the referent, queue and hash to ReferenceWithHash. Its value is
 * read through a separately held volatile entry, which starts as the shared unset value, rather
 * than from the weak referent itself.
 */
package elrelix;

import java.lang.ref.ReferenceQueue;

public class WeakValueReference extends ReferenceWithHash implements ValueReference {
    public volatile ValueReferenceEntry reference = ReferenceFactories.unsetWeakValueReference();

    public WeakValueReference(ReferenceQueue referenceQueue, Object obj, int i) {
        super(referenceQueue, obj, i);
    }

    @Override // elrelix.ValueReference
    public final ValueReferenceEntry getReference() {
        return this.reference;
    }

    @Override // elrelix.ValueReference
    public final Object getValue() {
        return this.reference.get();
    }
}
