/*
 * Abstract remote stub base built with a null argument, with flags fixed at 0.
 */
package elrelix;

public abstract class FlagsBase extends RemoteStub implements RemoteInterface {
    public static final int flags;

    static {
        flags = 0;
    }

    protected FlagsBase() {
        super(null);
    }
}
