/*
 * Click action that flips the owner's toggled Boolean state on every invocation.
 */
package elrelix;

public final class ToggleStateAction extends Lambda implements ClickAction {
    final ToggleStateHolder owner;

    public ToggleStateAction(ToggleStateHolder holder) {
        super(0);
        this.owner = holder;
    }

    @Override
    public Object invoke() {
        toggle();
        return Unit.INSTANCE;
    }

    public final void toggle() {
        ToggleStateHolder holder = this.owner;
        // Reads then writes; the stored value must be a non-null Boolean or unboxing throws.
        holder.toggled.setValue(Boolean.valueOf(true ^ ((Boolean) holder.toggled.getValue()).booleanValue()));
    }
}
