/*
 * One-argument callback that fills an InspectorInfo with the name "align" and the held Alignment
 * as its value.
 */
package elrelix;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.InspectorInfo;

public final class AlignmentInspectorLambda extends ArityLambda implements BooleanCallback {
    final Alignment alignment;

    public AlignmentInspectorLambda(Alignment alignment) {
        super(1);
        this.alignment = alignment;
    }

    @Override
    public Object invoke(Object info) {
        invoke((InspectorInfo) info);
        return UnitValue.INSTANCE;
    }

    public final void invoke(InspectorInfo inspectorInfo) {
        inspectorInfo.setName("align");
        inspectorInfo.setValue(this.alignment);
    }
}
