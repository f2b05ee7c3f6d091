/*
 * Holds one mutable enabled flag for a context element identified by its ElementKey.
 */
package elrelix;

public final class ActionFlagHolder extends ContextElementBase {
    public static final IndexedFactory FACTORY = new IndexedFactory(26);
    public boolean enabled;

    public ActionFlagHolder(ElementKey handle) {
        super(handle);
    }
}
