/*
 * Inspector lambda that labels a modifier as onConsumedWindowInsetsChanged for tooling and exposes
 * its callback under the property name block.
 */
package elrelix;

import androidx.compose.ui.platform.InspectorInfo;

public final class ConsumedWindowInsetsInspector extends Lambda implements Function1 {
    final Function1 block;

    public ConsumedWindowInsetsInspector(Function1 function1) {
        super(1);
        this.block = function1;
    }

    @Override
    public Object invoke(Object obj) {
        // Returns Unit so the call fits the Kotlin Function1 shape.
        invoke((InspectorInfo) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(InspectorInfo inspectorInfo) {
        inspectorInfo.setName("onConsumedWindowInsetsChanged");
        inspectorInfo.getProperties().set("block", this.block);
    }
}
