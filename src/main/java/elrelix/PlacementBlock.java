/*
 * Singleton layout placement callback that places nothing; its generic invoke casts the argument
 * to a PlacementScope and returns l25.a.
 */
package elrelix;

import androidx.compose.ui.layout.Placeable;

public final class PlacementBlock extends ob2 implements uo1 {
    public static final PlacementBlock INSTANCE = new PlacementBlock();

    public PlacementBlock() {
        super(1);
    }

    public final void invoke(Placeable.PlacementScope layout) {
        // Nothing to place.
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Placeable.PlacementScope) obj);
        return l25.a;
    }
}
