/*
 * Coroutine that passes any job failure to the exception handling of its own context and returns
 * true to mark the failure as handled.
 */
package elrelix;

public class FireAndForgetCoroutine extends CoroutineBase {
    @Override
    public final boolean handleJobException(Throwable th) {
        CoroutineExceptionHandling.handleException(this.context, th);
        return true;
    }

    public FireAndForgetCoroutine(CoroutineScopeContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
