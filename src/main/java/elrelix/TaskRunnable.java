/*
 * Runnable whose run behavior is chosen by kind. Kind 0 writes through a PipeWriter and reports
 * failures to its error handler. Kind 1 runs compute and completes a CompletableResult with
 * success or failure. Any other kind runs runBody while holding a LockHandle. A static helper
 * cancels a work item together with everything that depends on it, then updates the registry and
 * notifies listeners.
 */
package elrelix;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public abstract class TaskRunnable implements Runnable {

    public final Object target;
    public final int kind;


    /**
     * Walks dependents breadth-first. For example, cancelling A with dependents B and C queues B
     * and C, then their dependents, and marks each one cancelled unless it already SUCCEEDED or
     * FAILED. An id reachable through two paths is processed once per path. Only the starting id
     * is added to the registry's cancelled set and passed to listeners.
     */
    public static void cancelWorkRecursively(WorkRuntime workRuntime, String id) {
        WorkDatabase workDatabase = workRuntime.database;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();

        LinkedList linkedList = new LinkedList();
        linkedList.add(id);
        while (!linkedList.isEmpty()) {
            String str = (String) linkedList.remove();
            WorkInfoState workInfoStateState = workSpecDao.getState(str);
            if (workInfoStateState != WorkInfoState.SUCCEEDED && workInfoStateState != WorkInfoState.FAILED)
                workSpecDao.setCancelledState(str);

            linkedList.addAll(dependencyDao.getDependentWorkIds(str));
        }

        WorkTaskRegistry workTaskRegistry = workRuntime.registry;
        WorkSpecRecord workHandleRecord;
        // Adding to the cancelled set and finding the handle happen together under the registry
        // lock. The handle is notified only after the lock is released.
        synchronized (workTaskRegistry.lock) {
            SwitchableComponent.getInstance().getClass();
            workTaskRegistry.cancelled.add(id);
            workHandleRecord = workTaskRegistry.findHandle(id);
        }

        WorkTaskRegistry.notifyRecord(workHandleRecord, 1);

        for (ExecutionListener listener : (List<ExecutionListener>) workRuntime.listeners) {
            listener.onCancelled(id);
        }

    }

    public abstract void performWrite();
    public abstract void runBody();
    public abstract void compute();

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The no-argument form uses kind 1 with a new CompletableResult as its target.
     */
    public TaskRunnable() {
        this.kind = 1;
        this.target = new CompletableResult();
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PipeWriter target = (PipeWriter) this.target;
                try {
                    // A missing sink is raised as an IOException, so it reaches the same error
                    // handler as a failed write.
                    if (target.sink == null)
                        throw new IOException("Unable to perform write due to unavailable sink.");
                    else
                        performWrite();
                } catch (Exception e) {
                    target.errorHandler.report(e);
                }
                return;
            case 1:
                CompletableResult completableResult = (CompletableResult) this.target;
                try {
                    // Any Throwable from compute, errors included, is captured as a FailureResult
                    // rather than propagated.
                    compute();
                    completableResult.complete(CompletableResult.SUCCESS);
                } catch (Throwable th) {
                    completableResult.complete(new FailureResult(th));
                }
                return;
            default:
                LockHandle mutexLockHandle = (LockHandle) this.target;
                // The handle returned by acquire is the one handed back to release in the finally
                // block, so the lock is freed even when runBody throws.
                LockHandle lockHandle = mutexLockHandle.acquire();
                try {
                    runBody();
                    break;
                } finally {
                    mutexLockHandle.release(lockHandle);
                }
        }
    }
}
