/*
 * Wraps a Throwable and prints it as FAILURE followed by the exception's message in parentheses.
 */
package elrelix;

public final class FailureResult2 extends ur0 {
    public final Throwable exception;

    public FailureResult2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.exception.getMessage() + ")";
    }
}
