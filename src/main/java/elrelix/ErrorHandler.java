/*
 * FutureBase subclass that overrides the hook for setting an exception.
 */
package elrelix;

public final class ErrorHandler extends FutureBase {
    @Override
    public final boolean setException(Throwable e) {
        throw null;
    }
}
