/*
 * A one-argument callback that ignores the throwable it receives and calls release on the owner.
 * The generic invoke returns the unit value.
 */
package elrelix;

public final class ReleaseOnErrorCallback extends ArityLambda implements OneArgFunction {
    final OwnerScreen owner;

    public final void invoke(final Throwable t) {
        this.owner.release();
    }

    public ReleaseOnErrorCallback(final OwnerScreen owner) {
        // Declares an arity of one, matching the single throwable argument.
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        this.invoke((Throwable)o);
        return UnitValue.INSTANCE;
    }
}
