/*
 * Animates a pager scroll toward a target page from inside a ScrollScope. If the target lies
 * outside the span from pagerHolder.b.f to the last laid-out item and is at least 3 pages from f,
 * the scroll position is first jumped closer and a remeasure is forced. A pixel distance is then
 * computed, and the scroll animates from 0 to it, with each frame fed through ScrollDelta into
 * scrollBy.
 */
package elrelix

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.layout.Remeasurement
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ScrollToPageAction(
    private val pagerState: ef3,
    private val targetPage: Int,
    private val pagerHolder: PagerHolder,
    private val targetPageOffsetToSnappedPosition: Int,
    private val animationSpec: AnimationSpec<Float>
) {
    suspend fun ScrollScope.invoke(): Unit {
        val coercedPage = pagerState.i(targetPage)
        pagerState.s.intValue = coercedPage
        val forward = targetPage > pagerHolder.b.f
        val rightPage = pagerHolder.b.l().a.last() as PageItem
        // This counts the pages from pagerHolder.b.f through the last item's a, inclusive; for
        // example, f = 4 and last = 6 give 3.
        val pagesDifference = rightPage.a - pagerHolder.b.f + 1
        val needToJump = when {
            forward && targetPage > rightPage.a || !forward && targetPage < pagerHolder.b.f -> {
                true
            }
            else -> {
                false
            }
        }
        // Example: f = 2, last = 4, target 9 is beyond the span and 7 away, so it jumps. Target 4
        // is inside the span, so it only animates.
        if (needToJump && abs(targetPage - pagerHolder.b.f) >= 3) {
            val page = when {
                forward -> {
                    // Example: target 10, f 2 and difference 3 give max(7, 2) = 7, which leaves
                    // about difference pages for the animation.
                    max(targetPage - pagesDifference, pagerHolder.b.f)
                }
                else -> {
                    min(targetPage + pagesDifference, pagerHolder.b.f)
                }
            }
            // Zero divided by a negative o() yields -0f, which is why the value is normalised
            // below.
            val scrollOffsetFraction = 0f / pagerHolder.b.o()
            val scrollPosition = pagerHolder.b.e
            scrollPosition.c.intValue = page
            scrollPosition.f.a(page)
            // Normalize negative zero to 0f
            scrollPosition.d.floatValue = if (abs(scrollOffsetFraction) == 0f) 0f else scrollOffsetFraction
            scrollPosition.e = null
            val remeasurement: Remeasurement? = pagerHolder.b.z.value
            // The remeasure makes the jumped position take effect in layout before the page sizes
            // and positions below are read.
            remeasurement?.forceRemeasure()
        }
        val pageSize = pagerHolder.b.n()
        val pageSizeWithSpacing: Int = pageSize + pagerHolder.b.p.value.c
        val snapDeltaPx = (pageSizeWithSpacing * pagerState.k()).toFloat()
        val currentInitialPagePosition = pagerState.j()
        val currentFirstVisibleItemScrollOffset: Int = pageSizeWithSpacing * currentInitialPagePosition
        // Example: size plus spacing 100, target 5, offset 0, j() 2 and k() 0.5 give 500 - 200 -
        // 50 = 250 px.
        val initialDistancePx =
            pageSizeWithSpacing * targetPage + targetPageOffsetToSnappedPosition - currentFirstVisibleItemScrollOffset - snapDeltaPx
        val initial = initialDistancePx
        val index = FloatRef()
        animate(
            initialValue = 0f,
            targetValue = initial,
            animationSpec = animationSpec
        ) { value, delta ->
            ScrollDelta(index, this).invoke(value, delta)
        }
    }

    /**
     * Holds how much scroll has been consumed so far, so each frame asks only for the gap between
     * the animated value and what was actually scrolled.
     */
    class ScrollDelta(val previousValue: FloatRef, val scrollScope: ScrollScope) {
        operator fun invoke(value: Float, delta: Float) {
            val consumed = scrollScope.scrollBy(value - previousValue.element)
            // It adds consumed rather than delta, so any distance that scrollBy refused is
            // requested again on the next frame.
            previousValue.element += consumed
        }
    }
}
