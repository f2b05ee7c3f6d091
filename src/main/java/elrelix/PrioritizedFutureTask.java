/*
 * FutureTask that passes its Runnable or Callable through zzdg.zza().zza and orders itself against
 * other tasks. Flagged tasks come first, and ties are broken by an index taken from a shared
 * atomic counter at construction. Failures are logged through the scheduler before the future
 * records them.
 */
package elrelix;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdg;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedFutureTask extends FutureTask implements Comparable {
    /**
     * Taken from the shared counter, so tasks built later get larger values until the counter
     * reaches its maximum.
     */
    public final long index;
    public final String name;
    public final TaskScheduler scheduler;
    public final boolean background;

    public PrioritizedFutureTask(TaskScheduler scheduler, Runnable runnable, boolean background, String name) {
        // The Runnable variant completes with a null result.
        super(zzdg.zza().zza(runnable), null);
        this.scheduler = scheduler;
        Preconditions.checkNotNull(name);
        long andIncrement = TaskScheduler.nextTaskIndex.getAndIncrement();
        this.index = andIncrement;
        this.name = name;
        this.background = background;
        // Reaching Long.MAX_VALUE is logged, but construction still continues.
        if (andIncrement == Long.MAX_VALUE) {
            scheduler.zzj().error.log("Tasks index overflow");
        }
    }

    // Tasks with the flag set come first; otherwise tasks run in submission order.
    @Override
    public final int compareTo(Object obj) {
        PrioritizedFutureTask other = (PrioritizedFutureTask) obj;
        boolean otherBackground = other.background;
        boolean thisBackground = this.background;
        if (thisBackground != otherBackground) {
            return thisBackground ? -1 : 1;
        } else {
            long thisIndex = this.index;
            long otherIndex = other.index;
            // For example, of two unflagged tasks with indexes 5 and 9, the task with 5 sorts
            // first.
            if (thisIndex < otherIndex) {
                return -1;
            }
            if (thisIndex > otherIndex) {
                return 1;
            }
            // Because indexes come from getAndIncrement, equal values arise only when a task is
            // compared with itself or after the counter wraps. A warning is logged and the tasks
            // compare equal.
            this.scheduler.zzj().warn.logValue("Two tasks share the same index. index", Long.valueOf(thisIndex));
            return 0;
        }
    }

    @Override
    public final void setException(Throwable throwable) {
        // The task name is used as the log label before the future stores the exception.
        this.scheduler.zzj().error.logValue(this.name, throwable);
        super.setException(throwable);
    }

    public PrioritizedFutureTask(TaskScheduler scheduler, Callable callable, boolean background) {
        super(zzdg.zza().zza(callable));
        this.scheduler = scheduler;
        // This variant always uses a fixed name, which also serves as its log label.
        Preconditions.checkNotNull("Task exception on worker thread");
        long andIncrement = TaskScheduler.nextTaskIndex.getAndIncrement();
        this.index = andIncrement;
        this.name = "Task exception on worker thread";
        this.background = background;
        if (andIncrement == Long.MAX_VALUE) {
            scheduler.zzj().error.log("Tasks index overflow");
        }
    }
}
