/*
 * Placement callback that places one Placeable with a layer at the sum of two packed IntOffsets,
 * at z-index 0.
 */
package elrelix;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

public final class OffsetPlacementBlock2 extends ArityLambda implements BooleanCallback {
    /**
     * offset and offsetDelta are packed IntOffset longs, read through IntOffset.getX_impl and
     * getY_impl.
     */
    final long offset;
    final long offsetDelta;
    final Placeable placeable;
    final BooleanCallback layerBlock;

    public OffsetPlacementBlock2(Placeable placeable, long offset, long offsetDelta, BooleanCallback layerBlock) {
        super(1);
        this.placeable = placeable;
        this.offset = offset;
        this.offsetDelta = offsetDelta;
        this.layerBlock = layerBlock;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Placeable.PlacementScope) obj);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        Placeable placeable = this.placeable;
        long origin = this.offset;
        // The two offsets are added component by component: offset (10, 20) with offsetDelta (3,
        // -5) places the child at (13, 15). layerBlock is passed through unchanged.
        placementScope.placeWithLayer(placeable, IntOffset.getX_impl(this.offsetDelta) + IntOffset.getX_impl(origin), IntOffset.getY_impl(this.offsetDelta) + IntOffset.getY_impl(origin), 0.0f, this.layerBlock);
    }
}
