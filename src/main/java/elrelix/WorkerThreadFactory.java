/*
 * Thread factory that wraps every runnable it is given in a new PriorityThread.
 */
package elrelix;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
   @Override
   public final Thread newThread(Runnable runnable) {
      return new PriorityThread(runnable);
   }
}
