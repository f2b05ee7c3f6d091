/*
 * Executor whose behaviour is picked by kind. Kind 0 posts to a Handler, kind 1 wraps the task for
 * another executor, kind 2 posts to a held handler, and any other kind passes it through the
 * target's zzl() result.
 */
package elrelix;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SwitchingExecutor implements Executor {

    public final Object target;
    public final int kind;

    /**
     * target must have the type that the chosen kind casts to, or execute throws
     * ClassCastException.
     */
    public SwitchingExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The kind selects how the target object runs the task.
    @Override
    public final void execute(final Runnable runnable) {
        switch (this.kind) {
            case 0:
                Handler handler = (Handler) this.target;
                // getClass() throws NullPointerException on a null runnable before anything is
                // posted.
                runnable.getClass();
                // post returning false is turned into RejectedExecutionException, so the caller
                // learns the task will not run.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 1:
                ((Executor) this.target).execute(new RunnableWrapper(runnable, 0));
                return;
            case 2:
                ((HandlerHolder) this.target).handler.post(runnable);
                return;
            default:
                ((vt5) this.target).zzl().w(runnable);
                return;
        }
    }
}
