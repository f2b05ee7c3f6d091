/*
 * Handler whose invoke casts its argument to Throwable, passes it to i, and returns l25.a.
 */
package elrelix;

public final class CancellationHandler extends p62 {
    @Override
    public final void i(Throwable cause) {
        throw null;
    }

    @Override
    public final Object invoke(Object obj) {
        i((Throwable) obj);
        return l25.a;
    }
}
