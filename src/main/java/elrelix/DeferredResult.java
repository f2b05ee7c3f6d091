/*
 * A job that can be completed with a failure and awaited through a continuation.
 */
package elrelix;

public final class DeferredResult extends Job implements ContextAware {

  public DeferredResult(boolean active) {
    super(active);
  }

  /**
   * The cause is wrapped in a Failure state and passed to complete, whose result is returned.
   */
  public final boolean completeExceptionally(Throwable cause) {
    Failure state = new Failure(false, cause);
    return complete(state);
  }

  /**
   * Both branches return whatever awaitInternal gave, including the suspended marker.
   */
  @Override
  public final Object await(Continuation2 continuation) {
    Object awaitInternal = awaitInternal(continuation);
    if (awaitInternal != CoroutineSingletons.COROUTINE_SUSPENDED) {
      return awaitInternal;
    }
    return awaitInternal;
  }
}
