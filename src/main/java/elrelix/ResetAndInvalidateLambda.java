/*
 * Zero-argument callback that clears a modifier node's pending value, then invalidates the node's
 * semantics, measurement and drawing, and returns true.
 */
package elrelix;

import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;

public final class ResetAndInvalidateLambda extends ArityLambda implements NodeFactory {
    final InvalidatingModifierNode outer;

    public ResetAndInvalidateLambda(InvalidatingModifierNode node) {
        super(0);
        this.outer = node;
    }

    @Override
    public final Boolean invoke() {
        // The value is cleared before invalidating, so the later semantics, layout and draw passes
        // see null.
        this.outer.pendingValue.setValue(null);
        SemanticsModifierNodeKt.invalidateSemantics(this.outer);
        LayoutModifierNodeKt.invalidateMeasurement(this.outer);
        DrawModifierNodeKt.invalidateDraw(this.outer);
        return Boolean.TRUE;
    }
}
