/*
 * Zero-argument callback that runs the owner's action, reading the field at call time, and then
 * returns TRUE.
 */
package elrelix;

public final class ReturnTrueAction extends ArityLambda implements NodeFactory {
    final ActionHolder owner;

    public ReturnTrueAction(ActionHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Boolean invoke() {
        this.owner.action.invoke();
        return Boolean.TRUE;
    }
}
