/*
 * Keeps the scheduler, clock and store passed in, plus an empty pendingWork map; the class
 * declares no methods that use them.
 */
package elrelix;

import java.util.HashMap;

public final class DelayedWorkTracker {
   public static final int DEFAULT_VALUE;
   public final WorkScheduler scheduler;
   public final AdRequestBuilder clock;
   public final WorkStore store;
   public final HashMap pendingWork;

   static {
      DEFAULT_VALUE = 0;
      // Runs once at class load, and the result of tagFor is discarded.
      SwitchableComponent.tagFor("DelayedWorkTracker");
   }

   public DelayedWorkTracker(WorkScheduler scheduler, AdRequestBuilder clock, DefaultWorkStore store) {
      this.scheduler = scheduler;
      this.clock = clock;
      this.store = store;
      this.pendingWork = new HashMap();
   }
}
