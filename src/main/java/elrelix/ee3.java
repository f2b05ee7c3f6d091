/*
 * Computes snap targets for a pager fling from the pager state ef3. lowerBoundOffset measures the
 * pixel offsets of the nearest page starts on either side of zero around the current page. It then
 * picks one by fling direction or, for a slow fling, by how far the pager has already moved.
 * calculateFlingOffset turns the fling velocity into a decay distance and limits the target to one
 * page from a center page. Both methods read the pager's layout info and page size on every call
 * and keep no state of their own.
 */
package elrelix;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;

public final class ee3 implements ve4 {
    public final ef3 pagerState;
    /**
     * Fraction of a page. When the fractional part of the viewport offset exceeds it, a slow fling
     * snaps according to the sign of that offset.
     */
    public final float snapThreshold;
    public final FlingDecay flingDecay;

    public final SnapPositionProvider snapPosition;

    public ee3(
            ef3 pagerState,
            float snapThreshold,
            FlingDecay flingDecay,
            SnapPositionProvider snapPosition
    ) {
        this.pagerState = pagerState;
        this.snapThreshold = snapThreshold;
        this.flingDecay = flingDecay;

        this.snapPosition = snapPosition;
    }

    @Override
    public final float lowerBoundOffset(float velocity) {
        ef3 pagerState = this.pagerState;
        int pageSize = pagerState.getPageSize();
        // Distance between page starts, page size plus spacing; for example, 1000 + 16 = 1016.
        int itemSize = ((qe3) pagerState.layoutInfoState.getValue()).pageSpacing + pageSize;
        int currentPage = pagerState.getCurrentPage();
        int offset = NestedScroll.currentPageOffset(pagerState, itemSize);
        // The search reaches half the visible page count on each side, so 3 visible pages give 1.
        int indexUpperBound = pagerState.getLayoutInfo().visiblePages.size() / 2;
        // offsetUpperBound keeps the largest offset at or below 0, and offsetLowerBound the
        // smallest at or above 0. The infinities mark a side where nothing has been found yet.
        float offsetUpperBound = Float.NEGATIVE_INFINITY;
        float offsetLowerBound = Float.POSITIVE_INFINITY;
        int pageOffset = offset;
        int i = currentPage;

        // Pages before the current one, walking backwards
        while (true) {
            // Lower limit of the backward walk, clamped so that no negative page index is visited;
            // the current page is checked first.
            int max = currentPage - indexUpperBound;
            if (max < 0) {
                max = 0;
            }

            if (i < max) {
                break;
            }

            qe3 layoutInfo = pagerState.getLayoutInfo();
            bc3 orientation = layoutInfo.orientation;
            MeasureResult measureResult = layoutInfo.measureResult;
            int currentPageSize = orientation == bc3.Vertical
                    ? IntSize.getHeight_impl(IntSizeKt.IntSize(measureResult.getWidth(), measureResult.getHeight()))
                    : IntSize.getWidth_impl(IntSizeKt.IntSize(measureResult.getWidth(), measureResult.getHeight()));

            int pageStartOffset = -pagerState.getLayoutInfo().beforeContentPadding;
            int pageEndOffset = pagerState.getLayoutInfo().viewportEndOffset;
            int layoutPageSize = pagerState.getLayoutInfo().pageSize;

            jf3.defaultSnapPosition.calculatePosition(currentPageSize, layoutPageSize, pageStartOffset, pageEndOffset);
            float position = (float) pageOffset;
            if (position <= 0.0F && position > offsetUpperBound) {
                offsetUpperBound = position;
            }

            if (position >= 0.0F && position < offsetLowerBound) {
                offsetLowerBound = position;
            }

            // Each earlier page starts one itemSize further back; an offset of -30 with itemSize
            // 100 gives -130 for the previous page.
            pageOffset -= itemSize;
            --i;
        }

        int nextPage = currentPage + 1;
        // The forward walk starts one item ahead. An offset of -30 and itemSize 100 put the next
        // page at 70, giving bounds (-30, 70).
        int nextPageOffset = offset + itemSize;

        // Pages after the current one, walking forwards
        while (true) {
            // Upper limit clamped to the last page index, so the forward walk never visits a page
            // past the end.
            int max = currentPage + indexUpperBound;
            int lastPage = pagerState.getPageCount() - 1;
            if (max > lastPage) {
                max = lastPage;
            }

            if (nextPage > max) {
                break;
            }

            qe3 layoutInfo = pagerState.getLayoutInfo();
            bc3 orientation = layoutInfo.orientation;
            MeasureResult measureResult = layoutInfo.measureResult;
            int currentPageSize = orientation == bc3.Vertical
                    ? IntSize.getHeight_impl(IntSizeKt.IntSize(measureResult.getWidth(), measureResult.getHeight()))
                    : IntSize.getWidth_impl(IntSizeKt.IntSize(measureResult.getWidth(), measureResult.getHeight()));

            int pageStartOffset = -pagerState.getLayoutInfo().beforeContentPadding;
            int pageEndOffset = pagerState.getLayoutInfo().viewportEndOffset;
            int layoutPageSize = pagerState.getLayoutInfo().pageSize;

            jf3.defaultSnapPosition.calculatePosition(currentPageSize, layoutPageSize, pageStartOffset, pageEndOffset);
            float position = (float) nextPageOffset;
            if (position >= 0.0F && position < offsetLowerBound) {
                offsetLowerBound = position;
            }

            if (position <= 0.0F && position > offsetUpperBound) {
                offsetUpperBound = position;
            }

            nextPageOffset += itemSize;
            ++nextPage;
        }

        // If only one side had a candidate, both bounds take its value; if neither did, both stay
        // infinite and the result becomes 0 below.
        if (offsetUpperBound == Float.NEGATIVE_INFINITY) {
            offsetUpperBound = offsetLowerBound;
        }

        if (offsetLowerBound == Float.POSITIVE_INFINITY) {
            offsetLowerBound = offsetUpperBound;
        }

        Float first = offsetUpperBound;
        Float second = offsetLowerBound;
        FeedPair bounds = new FeedPair(first, second);
        float offsetBound1 = ((Number) bounds.component1()).floatValue();
        float offsetBound2 = ((Number) bounds.component2()).floatValue();
        bc3 horizontal = bc3.Horizontal;
        boolean offsetNegative = (pagerState.getLayoutInfo().orientation == horizontal
                ? Offset.getX_impl(pagerState.getViewportOffset())
                : Offset.getY_impl(pagerState.getViewportOffset())) < 0.0F;
        // Viewport offset along the scroll axis measured in pages; its fractional part (2.4 gives
        // 0.4) is compared with snapThreshold.
        float offsetStart = (pagerState.getLayoutInfo().orientation == horizontal
                ? Offset.getX_impl(pagerState.getViewportOffset())
                : Offset.getY_impl(pagerState.getViewportOffset())) / (float) pagerState.getLayoutInfo().pageSize;
        float absoluteProgress = offsetStart - (float) ((int) offsetStart);
        Density density = pagerState.density;
        // 0 means the speed is below the velocity threshold, 1 a positive fling, and 2 a negative
        // fling.
        int integer =
                (Math.abs(velocity) < density.toPx_0680j_4(FlingConstants.VelocityThreshold))
                ? 0
                : (velocity > 0.0F ? 1 : 2);
        float result;
        if (integer == 0) {
            boolean pickSecond;
            // For a slow fling past snapThreshold, the viewport sign decides: a negative offset
            // chooses offsetBound2, the non-negative bound.
            if (Math.abs(absoluteProgress) > this.snapThreshold) {
                pickSecond = offsetNegative;
            } else if (Math.abs(pagerState.getCurrentPageOffsetFraction())
                    >= Math.abs(Math.min(pagerState.density.toPx_0680j_4(jf3.positionalThreshold), pagerState.getPageSize() / 2.0F)
                    / pagerState.getPageSize())) {
                // If the current page has already moved at least the positional threshold, capped
                // at half a page, as a fraction of a page, the choice is reversed: a negative
                // viewport offset picks offsetBound1.
                pickSecond = !offsetNegative;
            } else {
                // Otherwise the nearer bound wins and ties go to offsetBound2: (-30, 70) picks
                // -30, and (-50, 50) picks 50.
                pickSecond = !(Math.abs(offsetBound1) < Math.abs(offsetBound2));
            }
            result = pickSecond ? offsetBound2 : offsetBound1;
        } else {
            switch (integer) {
                // A positive fling goes to the non-negative bound and a negative fling to the
                // non-positive one; with (-30, 70) that is 70 or -30.
                case 1:
                    result = offsetBound2;
                    break;
                case 2:
                    result = offsetBound1;
                    break;
                default:
                    result = 0.0F;
            }
        }

        // An infinite result, left when neither walk recorded an offset, becomes zero, so the
        // pager does not move.
        if (result == Float.POSITIVE_INFINITY || result == Float.NEGATIVE_INFINITY) {
            result = 0.0F;
        }

        return result;
    }

    @Override
    public final float calculateFlingOffset(float velocity) {
        ef3 pagerState = this.pagerState;
        int pageSize = pagerState.getPageSize();
        MutableState layoutInfoState = pagerState.layoutInfoState;
        // Page size plus spacing, the length covered by one page step.
        int absolutePageSize = ((qe3) layoutInfoState.getValue()).pageSpacing + pageSize;
        float decayDistance = q52.calculateDecayDistance(this.flingDecay, velocity);
        // A negative velocity measures from the page after the current one.
        int center = velocity < 0.0F ? pagerState.currentPage + 1 : pagerState.currentPage;
        // Whole pages covered by the decay distance, truncated toward zero; -350 over 100 gives
        // -3.
        int flingToPageIndex = (int) (decayDistance / (float) absolutePageSize) + center;
        int targetCenter = RangeUtils.clamp(flingToPageIndex, 0, pagerState.getPageCount());
        // Read again; the values are not used further
        pagerState.getPageSize();
        int pageSpacing = ((qe3) layoutInfoState.getValue()).pageSpacing;

        // The target is clamped to within one page of center, then to [0, pageCount], and center
        // is subtracted to give the page step.
        int tail = RangeUtils.clamp(RangeUtils.clamp(targetCenter, center - 1, center + 1), 0, pagerState.getPageCount()) - center;
        int tailDiff = Math.abs(tail * absolutePageSize);
        // For example, with velocity -2000, decay -350, page step 100 and current page 4: center
        // is 5, the index is 2, it is clamped to 4, tail is -1, tailDiff is 100 and the offset is
        // 0.
        int offset = tailDiff - absolutePageSize;
        int finalOffset = offset < 0 ? 0 : offset;

        // A zero offset is returned without a sign; any other value takes the sign of the
        // velocity.
        return finalOffset == 0 ? (float) finalOffset : Math.signum(velocity) * (float) finalOffset;
    }
}
