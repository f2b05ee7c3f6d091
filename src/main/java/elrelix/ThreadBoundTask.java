/*
 * Base for tasks whose work is the abstract execute step. submit hands the shared TaskRunnable to
 * zzbzw.zza and returns the resulting TaskFuture. setThread stores a thread in a volatile field,
 * so other threads see the write.
 */
package elrelix;

import com.google.android.gms.internal.ads.zzbzw;

public abstract class ThreadBoundTask {
    private volatile Thread thread;
    private final Runnable task = new TaskRunnable(this, 1);

    public static void setThread(ThreadBoundTask threadBoundTask, Thread thread) {
        threadBoundTask.thread = thread;
    }

    public abstract void execute();

    public TaskFuture submit() {
        return zzbzw.zza.zza(this.task);
    }
}
