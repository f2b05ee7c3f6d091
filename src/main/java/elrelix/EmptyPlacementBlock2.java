/*
 * Shared placement callback that places nothing. The generic invoke casts its argument to a
 * PlacementScope and returns the Unit singleton.
 */
package elrelix;

import androidx.compose.ui.layout.Placeable;

public final class EmptyPlacementBlock2 extends ArityLambda implements BooleanCallback {
    public static final EmptyPlacementBlock2 INSTANCE = new EmptyPlacementBlock2();

    public EmptyPlacementBlock2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Placeable.PlacementScope) obj);
        return UnitValue.INSTANCE;
    }

    /**
     * The scope is left untouched, so no child gets placed.
     */
    public final void invoke(Placeable.PlacementScope placementScope) {
    }
}
