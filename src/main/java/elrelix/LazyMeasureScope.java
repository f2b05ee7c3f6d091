/*
 * Adapts a list's scroll state to BeyondBoundsState. It reads the item count and visible items
 * from the latest measure result and widens the visible range by a fixed offset.
 */
package elrelix;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.Remeasurement;

import java.util.Collection;

public final class LazyMeasureScope implements BeyondBoundsState {
    public final ListScrollState state;
    public final int offset;

    public LazyMeasureScope(ListScrollState state, int offset) {
        this.state = state;
        this.offset = offset;
    }

    @Override
    public final int getItemCount() {
        return ((ListMeasureResult)state.getLayoutInfo()).totalItemsCount;
    }

    @Override
    public final int getLastVisibleIndex() {
        // Example: with 10 items, a last visible index of 7 and an offset of 4, the result is
        // min(9, 11) = 9.
        return Math.min(getItemCount() - 1, ((VisibleItemInfo) (ItemInfo) ListUtils.last(((ListMeasureResult)state.getLayoutInfo()).visibleItemsInfo)).index + offset);
    }

    @Override
    public final void remeasure() {
        final Remeasurement remeasurement = state.remeasurement;
        if(remeasurement != null) remeasurement.forceRemeasure();
    }

    @Override
    public final boolean hasItems() {
        return !((Collection)((ListMeasureResult)state.getLayoutInfo()).visibleItemsInfo).isEmpty();
    }

    @Override
    public final int getRemainingOffset() {
        // Example: an index state of 5 with offset 2 gives 3, while 1 gives -1, which is clamped
        // to 0.
        return Math.max(0, ((MutableIntState)state.scrollPosition.indexState).getIntValue() - offset);
    }
}
