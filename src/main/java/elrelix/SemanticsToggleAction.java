/*
 * One-argument callback that writes a boolean into its owner node's toggle state, then invalidates
 * the node's semantics, measurement and drawing so all three are recomputed.
 */
package elrelix;

import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;

public final class SemanticsToggleAction extends ArityLambda implements BooleanCallback {
    final ToggleNode owner;

    public SemanticsToggleAction(ToggleNode ownerToggle) {
        super(1);
        this.owner = ownerToggle;
    }

    @Override
    public Object invoke(Object value) {
        // Unboxes the argument; a non-Boolean throws ClassCastException and null throws
        // NullPointerException.
        return invoke(((Boolean) value).booleanValue());
    }

    /**
     * Returns false with no side effects when the owner has no state, and true after writing the
     * value and invalidating; getState is read twice, and the second null check guards the second
     * read.
     */
    public Boolean invoke(boolean toggleValue) {
        if (this.owner.getState() == null) {
            return false;
        }
        ToggleState state = this.owner.getState();
        if (state != null) {
            state.toggled = toggleValue;
        }
        SemanticsModifierNodeKt.invalidateSemantics(this.owner);
        LayoutModifierNodeKt.invalidateMeasurement(this.owner);
        DrawModifierNodeKt.invalidateDraw(this.owner);
        return true;
    }
}
