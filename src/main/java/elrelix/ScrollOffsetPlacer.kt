/*
 * A placement callback for a horizontally scrolling text field. It computes the cursor rectangle
 * from the modifier's text layout and passes it, with the visible width and the text width, to the
 * scroller position's update. It then reads the resulting offset and places the text shifted left
 * by that amount.
 */
package elrelix

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Scroll position placement for horizontal scrolling text field.
 */
class ScrollOffsetPlacer(
    val measureScope: MeasureScope,
    val modifier: HorizontalScrollModifier,
    val placeable: Placeable,
    val width: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        val localMeasureScope = measureScope
        val cursorOffsetValue = modifier.cursorOffset
        val transformedTextValue = modifier.transformedText
        val textLayoutResultProvider = modifier.textLayoutResultProvider
        val textLayoutResultProxy = textLayoutResultProvider()
        // The provider may return null, and in that case the cursor rectangle is computed without
        // a layout result.
        val value = if (textLayoutResultProxy != null) {
            val textLayoutResultProxy2 = textLayoutResultProxy as TextFieldDelegate.TextLayoutResultProxy
            textLayoutResultProxy2.layoutResult
        } else {
            null
        }
        val localMeasureScope2 = measureScope
        val layoutDirection = localMeasureScope2.layoutDirection
        val localLayoutDirection = LayoutDirection.Rtl
        val isRtl = layoutDirection == localLayoutDirection
        val width = placeable.width

        // Here width is the placeable's full text width, not the visible width held in this.width.
        val cursorRect = CursorRectCalculator.cursorRect(
            localMeasureScope,
            cursorOffsetValue,
            transformedTextValue,
            value,
            isRtl,
            width
        )
        val scrollerPosition = modifier.scrollerPosition
        val orientation = Orientation.Horizontal
        val placeableWidth = placeable.width
        // update runs before offsetState is read below, so the placement uses the offset computed
        // for the current cursor and sizes.
        scrollerPosition.update(orientation, cursorRect, this.width, placeableWidth)
        val scrollerPositionValue = modifier.scrollerPosition
        val scrollerAnimatable = scrollerPositionValue.offsetState
        val scrollerValue = scrollerAnimatable.floatValue
        // A positive scroll offset moves the text left. For example, an offset of 30.6 places the
        // text at x = -31 after rounding.
        val offset = -scrollerValue
        val offsetInt = offset.roundToInt()
        with(scope) {
            // placeRelative mirrors the x position in right-to-left layouts.
            placeable.placeRelative(offsetInt, 0)
        }
    }
}
