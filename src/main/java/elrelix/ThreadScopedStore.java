/*
 * Gives each thread its own lazily created loop.
 */
package elrelix;

public abstract class ThreadScopedStore {
   public static final ThreadLocal threadStore = new ThreadLocal();

   public static ThreadLoop current() {
      ThreadLocal store = threadStore;
      ThreadLoop loop = (ThreadLoop)store.get();
      // The first call on a thread creates and stores the loop, and later calls on that thread
      // return the same one.
      if (loop == null) {
         loop = new ThreadBoundLoop(Thread.currentThread());
         store.set(loop);
      }

      return loop;
   }
}
