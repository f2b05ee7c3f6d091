/*
 * Abstract single-method transform whose toString joins the simple class name, '@' and a helper
 * result.
 */
package elrelix;

public abstract class Transformer {
    public abstract Object transform(Object o);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStringsKt.k(this);
    }
}
