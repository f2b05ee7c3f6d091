/*
 * Runnable that, when run, posts a ScheduledTask built with 12 and targeting itself to the host
 * service's scheduler; run does not read the two stored times.
 */
package elrelix;

public final class DeferredUpdateRunnable implements Runnable {
   public final ServiceHolder host;
   public final long firstTime;
   public final long secondTime;

   public DeferredUpdateRunnable(ServiceHolder host, long firstTime, long secondTime) {
      this.host = host;
      this.firstTime = firstTime;
      this.secondTime = secondTime;
   }

   @Override
   public final void run() {
      // Throws ClassCastException if host.service is not a ServiceContext.
      TaskScheduler scheduler = ((ServiceContext)this.host.service).getScheduler();
      ScheduledTask task = new ScheduledTask(12);
      task.target = this;
      scheduler.post(task);
   }
}
