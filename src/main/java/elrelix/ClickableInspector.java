/*
 * Supplies inspector data for a clickable modifier. It holds the six constructor values and, when
 * invoked with an InspectorInfo, sets the name "clickable" and records each value under its
 * parameter name.
 */
package elrelix;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.semantics.Role;

/** Inspector info for the clickable modifier. */
public final class ClickableInspector extends ArityLambda implements uo1 {
    final Marker2 interactionSource;
    final g12 indication;
    final boolean enabled;
    final String onClickLabel;
    final Role role;
    final NodeFactory onClick;

    public ClickableInspector(
        Marker2 interactionSource,
        g12 indication,
        boolean enabled,
        String onClickLabel,
        Role role,
        NodeFactory onClick
    ) {
        // Arity 1: the object is used as a one-argument function.
        super(1);
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object info) {
        // The generic entry casts its argument to InspectorInfo and returns l25.a once the
        // properties are set.
        invoke((InspectorInfo) info);
        return l25.a;
    }

    public final void invoke(InspectorInfo inspectorInfo) {
        inspectorInfo.setName("clickable");
        inspectorInfo.getProperties().set("interactionSource", this.interactionSource);
        inspectorInfo.getProperties().set("indication", this.indication);
        // enabled is boxed because the properties map holds objects.
        inspectorInfo.getProperties().set("enabled", Boolean.valueOf(this.enabled));
        inspectorInfo.getProperties().set("onClickLabel", this.onClickLabel);
        inspectorInfo.getProperties().set("role", this.role);
        inspectorInfo.getProperties().set("onClick", this.onClick);
    }
}
