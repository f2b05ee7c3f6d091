/*
 * Schedules work for an AdRequestBuilder and returns a ScheduledFuture for it.
 */
package elrelix;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
    ScheduledFuture schedule(AdRequestBuilder request);
}
