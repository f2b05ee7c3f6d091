/*
 * Disposing cancels a pending emission in a shared flow's ring buffer. Under the flow's lock, it
 * checks that the index is not older than the head and that the slot still holds this object. Only
 * then does it set the slot to the no-value marker and clean up the tail.
 */
package elrelix;

public final class SlotDisposable implements DisposableHandle {
    public final SharedFlowImpl flow;
    public final long $nIndex;
    public final Object $value;
    public final ContinuationHolder $emitter;

    public SlotDisposable(SharedFlowImpl sharedFlowImpl, long nIndex, Object value, ContinuationHolder continuationHolder) {
        this.flow = sharedFlowImpl;
        this.$nIndex = nIndex;
        this.$value = value;
        this.$emitter = continuationHolder;
    }

    @Override // elrelix.DisposableHandle
    public final void dispose() {
        SharedFlowImpl sharedFlowImpl = this.flow;
        synchronized (sharedFlowImpl) {
            // Indexes below the head have already left the buffer, so nothing is cleared for them.
            if (this.$nIndex >= sharedFlowImpl.getHead()) {
                Object[] objArr = sharedFlowImpl.buffer;
                Intrinsics.checkNotNull(objArr);
                // The mask maps the absolute index to a slot and needs a power-of-two buffer
                // length. For example, index 13 in a buffer of 8 lands in slot 5.
                long j = this.$nIndex;
                // Only clear the slot if it still holds this emitter
                if (objArr[((int) j) & (objArr.length - 1)] == this) {
                    LegacyPaletteFactory.setAt(objArr, j, LegacyPaletteFactory.NO_VALUE);
                    sharedFlowImpl.cleanupTail();
                }
            }
        }
    }
}
