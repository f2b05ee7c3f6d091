/*
 * Node that always reports itself active and never removed, and returns itself from self().
 */
package elrelix;

public final class AlwaysActiveJob extends LockFreeNode implements Incomplete {
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final AlwaysActiveJob self() {
        return this;
    }

    @Override
    public final boolean isRemoved() {
        return false;
    }
}
