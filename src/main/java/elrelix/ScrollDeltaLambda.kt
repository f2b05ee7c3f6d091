/*
 * Turns one drag delta into nested-scroll consumption: the parent takes its pre-scroll share, this
 * axis scrolls by what remains, and the parent is offered the rest afterward. The returned offset
 * totals all three steps.
 */
package elrelix

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ScrollDeltaLambda(
    private val `$you`: FlingNestedScrollConnection,
    private val `$source`: NestedScrollSource,
    private val `$this_dispatchScroll`: androidx.compose.foundation.gestures.ScrollScope,
) : (@ParameterName(name = "delta") Offset) -> Offset {
    override operator fun invoke(delta: Offset): Offset {
        val preConsumedByParent = `$you`.nestedScrollDispatcher.dispatchPreScroll(delta, `$source`)
        val available = delta - preConsumedByParent
        // Keep only the component along the scroll axis
        val axisAvailable =
            if (`$you`.orientation == Orientation.Horizontal) available.copy(y = 0f) else available.copy(x = 0f)
        // With reverseDirection the delta is negated before scrollBy and the result is negated
        // back, so consumed stays in the caller's direction.
        val axisInclinable = if (`$you`.reverseDirection) axisAvailable * -1f else axisAvailable
        val axisConsumed =
            (if (`$you`.orientation == Orientation.Horizontal) axisInclinable.x else axisInclinable.y)
        val performedConsumed = `$you`.toOffset(`$this_dispatchScroll`.scrollBy(axisConsumed))
        val consumed = if (`$you`.reverseDirection) performedConsumed * -1f else performedConsumed
        // Example, vertical: delta (0, 30), parent pre-consumes (0, 10), scrollBy(20) uses 15, so
        // (0, 5) is offered for post-scroll.
        val leftForParent = available - consumed
        val postConsumedByParent = `$you`.nestedScrollDispatcher.dispatchPostScroll(consumed, leftForParent, `$source`)
        return preConsumedByParent + consumed + postConsumedByParent
    }
}
