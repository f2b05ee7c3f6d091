/*
 * Write action that, when applied, sets the context target's flag to the boolean captured at
 * construction.
 */
package elrelix;

public final class BooleanWriteAction implements WriteAction {
    public final boolean enabled;

    public BooleanWriteAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void apply(WriteContext context) {
        context.target.setFlag(this.enabled);
    }
}
