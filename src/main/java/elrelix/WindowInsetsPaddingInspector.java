/*
 * Fills inspector info for a window insets padding modifier: it sets the modifier's name and
 * records the insets under the "insets" property.
 */
package elrelix;

import androidx.compose.ui.platform.InspectorInfo;

public final class WindowInsetsPaddingInspector extends ArityLambda implements BooleanCallback {
    final WindowInsetsHolder $insets;

    public WindowInsetsPaddingInspector(WindowInsetsHolder windowInsetsHolder) {
        // Arity 1: the lambda takes one argument, the inspector info.
        super(1);
        this.$insets = windowInsetsHolder;
    }

    @Override // elrelix.BooleanCallback
    public Object invoke(Object obj) {
        invoke((InspectorInfo) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(InspectorInfo inspectorInfo) {
        inspectorInfo.setName("windowInsetsPadding");
        inspectorInfo.getProperties().set("insets", this.$insets);
    }
}
