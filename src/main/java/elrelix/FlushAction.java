/*
 * Sink operation whose kind picks a single call on the holder's sink. Kind 0 flushes, kind 1
 * completes, and any other value releases.
 */
package elrelix;

public final class FlushAction implements SinkOperation {
    public final int kind;

    public FlushAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(SinkHolder holder) {
        switch (this.kind) {
            case 0:
                holder.sink.flush();
                return;
            case 1:
                holder.sink.complete();
                return;
            default:
                holder.sink.release();
                return;
        }
    }
}
