/*
 * Fills inspector info for a padding modifier. It sets the name "padding" and one property,
 * paddingValues, holding the DirectionalSpacing given at construction.
 */
package elrelix;

import androidx.compose.ui.platform.InspectorInfo;

public final class PaddingInspector extends ArityLambda implements BooleanCallback {
    final DirectionalSpacing paddingValues;

    public PaddingInspector(DirectionalSpacing directionalSpacing) {
        super(1);
        this.paddingValues = directionalSpacing;
    }

    @Override // elrelix.BooleanCallback
    public Object invoke(Object obj) {
        invoke((InspectorInfo) obj);
        // The InspectorInfo is filled in place, and l25.a is returned.
        return l25.a;
    }

    public final void invoke(InspectorInfo inspectorInfo) {
        inspectorInfo.setName("padding");
        inspectorInfo.getProperties().set("paddingValues", this.paddingValues);
    }
}
