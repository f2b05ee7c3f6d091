/*
 * Fills inspector info for a width modifier, with the name "width" and the stored width as its
 * value.
 */
package elrelix;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Dp;

public final class WidthInspector extends ArityLambda implements BooleanCallback {
    final float width;

    public WidthInspector(float f) {
        super(1);
        this.width = f;
    }

    @Override // elrelix.BooleanCallback
    public Object invoke(Object obj) {
        invoke((InspectorInfo) obj);
        return l25.a;
    }

    public final void invoke(InspectorInfo inspectorInfo) {
        inspectorInfo.setName("width");
        // The stored float is the raw dp amount; Dp.box_impl wraps it so the inspector value is a
        // Dp.
        inspectorInfo.setValue(Dp.box_impl(this.width));
    }
}
