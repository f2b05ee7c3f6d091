/*
 * A ConcurrentSegment holding SemaphoreConstants.SEGMENT_SIZE atomic reference slots. getSize
 * reports that same constant, and clearing a slot marks it CANCELLED and then calls onSlotCleaned.
 */
package elrelix;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends ConcurrentSegment {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override // elrelix.ConcurrentSegment
    public final int getSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override // elrelix.ConcurrentSegment
    public final void clearSlot(int index, JobContext context) {
        // The marker is stored before onSlotCleaned runs, so the slot already reads CANCELLED
        // during that bookkeeping.
        this.slots.set(index, SemaphoreConstants.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
