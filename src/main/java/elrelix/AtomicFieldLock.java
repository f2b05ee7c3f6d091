/*
 * Acts as a try-lock on an int field of each AwaitedTask through the given updater. Acquiring
 * swaps the field from 0 to -1, and releasing writes 0 back.
 */
package elrelix;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicFieldLock extends TaskAwaiter {
    public final AtomicIntegerFieldUpdater updater;

    public AtomicFieldLock(AtomicIntegerFieldUpdater updater) {
        this.updater = updater;
    }

    @Override // elrelix.TaskAwaiter
    public final boolean tryAcquire(AwaitedTask task) {
        // Fails at once when the field is not 0, for example when an earlier acquire has already
        // left it at -1.
        return this.updater.compareAndSet(task, 0, -1);
    }

    @Override // elrelix.TaskAwaiter
    public final void release(AwaitedTask task) {
        this.updater.set(task, 0);
    }
}
