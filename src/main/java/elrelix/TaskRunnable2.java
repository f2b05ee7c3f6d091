/*
 * Runnable that, on a background-priority thread, either runs a wrapped task or shuts down a
 * wrapped executor, chosen by kind: 0 for the Runnable constructor, 1 for the ExecutorService one.
 */
package elrelix;

import android.os.Process;
import android.util.Log;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable2 implements Runnable {

  /** Kind of runnable */
  public final int kind;
  public final Object target;

  public TaskRunnable2(Runnable task) {
    this.kind = 0;
    this.target = task;
  }

  public TaskRunnable2(ExecutorService executor) {
    this.kind = 1;
    TimeUnit unit = TimeUnit.SECONDS;
    this.target = executor;
  }

  @Override
  public final void run() {
    // The thread priority is lowered before either branch runs, and it stays lowered afterwards on
    // that thread.
    Process.setThreadPriority(
        Process.THREAD_PRIORITY_BACKGROUND);
    switch (kind) {
      case 0:
        ((Runnable) target).run();
        return;
      default:
        // Shuts the executor down, forcing it when it does not finish within two seconds.
        final ExecutorService executor = (ExecutorService) target;
        try {
          Log.isLoggable("FirebaseCrashlytics", 3);
          executor.shutdown();
          // shutdown lets queued tasks finish; only if they are still running after two seconds
          // does shutdownNow try to stop them.
          if (!executor.awaitTermination(2L, TimeUnit.SECONDS)) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            executor.shutdownNow();
          }
        } catch (InterruptedException e) {
          Locale locale = Locale.US;
          Log.isLoggable("FirebaseCrashlytics", 3);
          // An interrupt during the wait goes straight to shutdownNow.
          executor.shutdownNow();
        }
    }
  }
}
