/*
 * Immutable bundle of lazy-layout parameters: orientation, placement, spacing on both axes,
 * alignments, reversal, lane and span counts, a duration and the list state. Constraints,
 * orientation, the size policy and placement also go to BaseLayoutState, while orientation and
 * placement are stored again here.
 */
package elrelix;

import androidx.compose.ui.Alignment;

public final class ScrollableLayoutState extends BaseLayoutState {
    public final boolean isVertical;
    public final Placement placement;
    public final int mainAxisSpacing;
    public final int crossAxisSpacing;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final boolean isReversed;
    public final int lanes;
    public final int spanCount;
    public final long durationMs;
    public final LazyListState scrollState;

    public ScrollableLayoutState(long constraints, boolean isVertical, MaxSizePolicy maxSizePolicy,
            Placement placement, int mainAxisSpacing, int crossAxisSpacing,
            Alignment.Horizontal horizontalAlignment, Alignment.Vertical verticalAlignment,
            boolean isReversed, int lanes, int spanCount, long durationMs, LazyListState scrollState) {

        // The packed constraints and the size policy live only in the base class; this class keeps
        // no copy of them.
        super(constraints, isVertical, maxSizePolicy, placement);
        this.isVertical = isVertical;
        this.placement = placement;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.isReversed = isReversed;
        this.lanes = lanes;
        this.spanCount = spanCount;
        this.durationMs = durationMs;
        this.scrollState = scrollState;
    }
}
