/*
 * Holds the settings, handler, executor and lifecycle a sync scheduler works with, plus mutable
 * fields for the scheduled task, a running flag and the last run time.
 */
package elrelix;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class SyncScheduler {
    public final ElrelixSettings settings;
    public final SyncHandler        handler;
    public final ScheduledExecutorService executor;
    public final SyncLifecycle      lifecycle;
    /**
     * Starts null, with isRunning false and lastRunTime 0; nothing in this class schedules a task
     * or sets them.
     */
    public ScheduledFuture<?>       scheduledTask;

    public boolean isRunning;
    public long    lastRunTime;

    public SyncScheduler(
        ElrelixSettings settings,
        SyncHandler handler,
        ScheduledExecutorService executor,
        SyncLifecycle lifecycle
    ) {
        this.settings = settings;
        this.handler  = handler;
        this.executor = executor;
        this.lifecycle = lifecycle;
        // Calls register as the last step, once per scheduler, after every final field is
        // assigned.
        lifecycle.register();
    }
}
