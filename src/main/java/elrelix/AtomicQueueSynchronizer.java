/*
 * Implements the compare-and-set and lazy-store operations of AtomicSynchronizerBase with five
 * AtomicReferenceFieldUpdater instances that the caller supplies, one for each field of QueueNode
 * or Waiter objects. The three cas methods share one retry loop, and each returns false only once
 * the field is seen to hold something other than the expected value. The two lazySet methods make
 * ordered stores that other threads are not guaranteed to see at once.
 */
package elrelix;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicQueueSynchronizer extends AtomicSynchronizerBase {
   /**
    * Each updater must target the field its name gives, on the class of the objects passed below,
    * because the methods hand those objects to it unchecked.
    */
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater headUpdater;
   public final AtomicReferenceFieldUpdater listenersUpdater;
   public final AtomicReferenceFieldUpdater resultUpdater;

   public AtomicQueueSynchronizer(AtomicReferenceFieldUpdater threadUpdater,
      AtomicReferenceFieldUpdater nextUpdater,
      AtomicReferenceFieldUpdater headUpdater,
      AtomicReferenceFieldUpdater listenersUpdater,
      AtomicReferenceFieldUpdater resultUpdater) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.headUpdater = headUpdater;
      this.listenersUpdater = listenersUpdater;
      this.resultUpdater = resultUpdater;
   }

   // Retries while the field still holds the expected value, since compareAndSet may fail spuriously.
   @Override
   public final boolean casListeners(QueueNode lock, Listener2 expectedListener, Listener2 listener) {
      AtomicReferenceFieldUpdater updater;

      do {
         updater = this.listenersUpdater;
         if (updater.compareAndSet(lock, expectedListener, listener)) {
            return true;
         }
      } while (updater.get(lock) == expectedListener);

      return false;
   }

   /**
    * Uses the same loop as casListeners, on the result field, so false means another thread stored
    * a different result first.
    */
   @Override
   public final boolean casResult(QueueNode queueNode, Object expectedResult, Object result) {
      AtomicReferenceFieldUpdater updater;

      do {
         updater = this.resultUpdater;
         if (updater.compareAndSet(queueNode, expectedResult, result)) {
            return true;
         }
      } while (updater.get(queueNode) == expectedResult);

      return false;
   }

   /**
    * Uses the same loop on the head field, so two threads racing to replace one head cannot both
    * succeed.
    */
   @Override
   public final boolean casHead(QueueNode queueNode, Waiter expectedHead, Waiter head) {
      AtomicReferenceFieldUpdater updater;

      do {
         updater = this.headUpdater;
         if (updater.compareAndSet(queueNode, expectedHead, head)) {
            return true;
         }
      } while (updater.get(queueNode) == expectedHead);

      return false;
   }

   @Override
   public final void lazySetNext(Waiter waiter, Waiter next) {
      // lazySet is an ordered store without a full fence, so a reader on another thread may
      // briefly still see the old next link.
      this.nextUpdater.lazySet(waiter, next);
   }

   @Override
   public final void lazySetThread(Waiter waiter, Thread thread) {
      this.threadUpdater.lazySet(waiter, thread);
   }
}
