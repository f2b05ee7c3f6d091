/*
 * Wraps a deletion action in a FutureTask and, once the task finishes, hands its outcome to the
 * linked AsyncWork through postResult, but only while that work's invoked flag is still false.
 */
package elrelix;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask extends FutureTask {
    public final AsyncWork work;

    public BackgroundTask(AsyncWork work, DeleteAllAction deleteAllAction) {
        super(deleteAllAction);
        this.work = work;
    }

    @Override
    public final void done() {
        AsyncWork asyncWork = this.work;
        AtomicBoolean atomicBoolean = asyncWork.invoked;
        try {
            // done() runs after the task has completed, so get() returns at once; with invoked
            // already set, the result is dropped and nothing is posted.
            Object obj = get();
            if (!atomicBoolean.get()) {
                asyncWork.postResult(obj);
                return;
            }
        } catch (InterruptedException unused) {
            return;
        } catch (ExecutionException e) {
            // An exception thrown by the action arrives wrapped in ExecutionException; its cause
            // is rethrown unchecked.
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException unused2) {
            // A cancelled task still posts null, under the same invoked check.
            if (!atomicBoolean.get()) {
                asyncWork.postResult(null);
            }
        } catch (Throwable th) {
            throw new RuntimeException("An error occurred while executing doInBackground()", th);
        }
    }
}
