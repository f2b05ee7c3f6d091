/*
 * Abstract base joining two callback interfaces and adding an abstract error handler that takes a
 * Throwable.
 */
package elrelix;

public abstract class ErrorCallback implements CompletionListener, BooleanCallback {
    public abstract void onError(Throwable th);
}
