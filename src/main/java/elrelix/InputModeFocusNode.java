/*
 * Lets a Compose modifier node decide its focusability from the input mode supplied by
 * LocalInputModeManager. applyFocusProperties queries the manager on each call and writes the
 * result into canFocus.
 */
package elrelix;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusPropertiesModifierNode;
import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManager;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class InputModeFocusNode extends Modifier.Node implements CompositionLocalConsumerModifierNode, FocusPropertiesModifierNode {
    @Override
    public final void applyFocusProperties(FocusProperties focusProperties) {
        // The manager is looked up from the node's composition locals on every call rather than
        // cached in a field.
        InputModeManager inputModeManager = (InputModeManager) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, CompositionLocalsKt.getLocalInputModeManager());
        // focusable only while not in touch mode
        focusProperties.setCanFocus(!InputMode.equals_impl0(inputModeManager.getInputMode_aOaMEAU(), InputMode.Companion.getTouch_aOaMEAU()));
    }
}
