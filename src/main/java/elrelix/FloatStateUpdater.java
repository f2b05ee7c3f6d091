/*
 * Callback that, for each AnimationFrame it gets, pushes the frame's current float value into a
 * FloatStateHolder.
 */
package elrelix;

public final class FloatStateUpdater extends ArityLambda implements BooleanCallback {
    final FloatStateHolder state;

    public FloatStateUpdater(FloatStateHolder stateHolder) {
        super(1);
        this.state = stateHolder;
    }

    @Override // elrelix.BooleanCallback
    public Object invoke(Object obj) {
        invoke((AnimationFrame) obj);
        return l25.a;
    }

    public final void invoke(AnimationFrame frame) {
        // valueState must hold a Number; it is read with floatValue, so other numeric types are
        // narrowed to float.
        this.state.update(((Number) frame.valueState.getValue()).floatValue());
    }
}
