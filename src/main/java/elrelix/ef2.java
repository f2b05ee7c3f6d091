/*
 * Coroutine job that creates a continuation for block at construction and starts it in runBlock,
 * by resuming the intercepted continuation with Unit. If starting throws, the job is resumed with
 * that failure and the exception is rethrown to the caller.
 */
package elrelix;

public final class ef2 extends ExceptionLoggingJob {
    public final Continuation2 continuation;

    public ef2(sm0 newContext, xo1 block) {
        super(newContext, false);
        continuation = OutlinedBorderFactory.createCoroutine(block, this, this);
    }

    @Override
    public final void runBlock() {
        Continuation2 continuation = this.continuation;

        try {
            Continuation2 intercepted = OutlinedBorderFactory.intercepted(continuation);
            AtomicSynchronizerBase.resume(pv3.constructor_impl(l25.INSTANCE), intercepted);
        } catch (Throwable x) {
            resumeWith(pv3.constructor_impl(vj5.createFailure(x)));
            throw x;
        }
    }
}
