package elrelix;

/**
 * Forwards results to delegate unchanged, but reports its own context instead of the delegate's.
 */
public final class DelegatingContinuation implements Continuation2, CallerFrame {
    public final Continuation2 delegate;

    public final sm0 context;

    public DelegatingContinuation(
            Continuation2 delegate,
            sm0 context
    ) {
        this.delegate = delegate;
        this.context = context;
    }

    /**
     * @return The delegate if it is itself a caller frame, otherwise null.
     */
    @Override
    public final CallerFrame getCallerFrame() {
        Continuation2 continuation = delegate;
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        } else {
            return null;
        }
    }

    /**
     * @return The context in which the continuation is being resumed.
     */
    @Override
    public final sm0 getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        // Results pass through as-is, with no wrapping or interception.
        delegate.resumeWith(result);
    }
}
