/*
 * Builds a NestedScrollConnection that lets a drag first settle a pager caught between pages
 * before anything else scrolls. onPreScroll clamps the drag along the orientation to the span from
 * the current page offset to the neighbouring page, passes it to offsetAnimator.delta and reports
 * the returned amount as consumed. onPostScroll aborts a fling that leaves movement unused, and
 * onPostFling keeps only the velocity along the orientation.
 */
package elrelix

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign

fun ScrollConnection(
    scrollState: PagerScrollState,
    orientation: Orientation,
) = object : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Only drags are intercepted, and only while the pager is off a page boundary; at offset
        // zero nothing is consumed.
        if (source != NestedScrollSource.Drag || abs(scrollState.currentOffset) <= 0f) {
            return Offset.Zero
        }
        val currentOffsetPx = scrollState.currentOffset * scrollState.pageSize
        // Offset of the neighbouring page in the direction opposite to the current offset
        val offsetRange = (scrollState.layoutInfo.pageSize + scrollState.layoutInfo.pageSpacing) *
            -sign(scrollState.currentOffset) + currentOffsetPx
        // Example with currentOffset 0.25, page size 1000px and no spacing: currentOffsetPx is
        // 250, offsetRange is -750, and the bounds are [-750, 250]. With currentOffset -0.25 the
        // bounds become [-250, 750].
        val lowerBound = if (scrollState.currentOffset > 0f) offsetRange else currentOffsetPx
        val upperBound = if (scrollState.currentOffset > 0f) currentOffsetPx else offsetRange
        val pixels = when (orientation) {
            Orientation.Horizontal -> available.x
            Orientation.Vertical -> available.y
        }

        // With the bounds [-750, 250], an available 400 is clamped to 250 and passed to delta as
        // -250.
        val consumedPixels = -pixels.coerceIn(lowerBound, upperBound)
        val consumedFraction = scrollState.offsetAnimator.delta(consumedPixels)

        val newPixels = -consumedFraction
        return available.copy(
            x = if (orientation == Orientation.Horizontal) newPixels else available.x,
            y = if (orientation == Orientation.Vertical) newPixels else available.y,
        )
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // A fling with leftover movement cancels further nested scrolling.
        if (source == NestedScrollSource.Fling && available != Offset.Zero) {
            // java.util.concurrent.CancellationException is the type coroutines treat as
            // cancellation on the JVM, so the fling coroutine ends as cancelled rather than with
            // an ordinary error.
            throw CancellationException()
        }
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Zero the velocity component across the scroll orientation.
        return when (orientation) {
            // The returned Velocity is what this connection reports as consumed: all leftover
            // velocity along the orientation and none across it.
            Orientation.Horizontal -> available.copy(y = 0f)
            Orientation.Vertical -> available.copy(x = 0f)
        }
    }
}
