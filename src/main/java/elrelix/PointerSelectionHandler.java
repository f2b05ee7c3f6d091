/*
 * Passes each pointer change's position and the fixed adjustment mode to the observer's onDrag,
 * and consumes the change only when onDrag returns true. The untyped invoke casts its argument and
 * returns Unit.
 */
package elrelix;

import androidx.compose.ui.input.pointer.PointerInputChange;

public final class PointerSelectionHandler extends ArityLambda implements BooleanCallback {
    final PointerSelectionObserver $observer;
    final SelectionAdjustmentMode $selectionAdjustment;

    public PointerSelectionHandler(PointerSelectionObserver observer, SelectionAdjustmentMode selectionAdjustment) {
        super(1);
        $observer = observer;
        $selectionAdjustment = selectionAdjustment;
    }

    @Override
    public Object invoke(Object p) {
        invoke((PointerInputChange) p);
        return Unit.INSTANCE;
    }

    public final void invoke(PointerInputChange change) {
        if ($observer.onDrag(change.getPosition_F1C5BW0(), $selectionAdjustment)) {
            // Changes that onDrag rejects stay unconsumed.
            change.consume();
        }
    }
}
