/*
 * Places a text field's content for vertical scrolling. The scroll state is first updated with the
 * cursor rectangle, the visible height and the content height. The content is then placed at the
 * negated animated offset.
 */
package elrelix

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * Places the content shifted up by the current vertical scroll offset, after keeping the cursor
 * rectangle in view.
 */
class VerticalOffsetPlacement(
    private val measureScope: MeasureScope,
    private val outer: TextFieldVerticalScrollLayout,
    private val placeable: Placeable,
    private val height: Int,
) : ArityLambda(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        val rect =
            CursorRectCalculator.cursorRect(
                measureScope,
                outer.cursorOffset,
                outer.transformedText,
                outer.layoutResultProvider.invoke()?.layoutResult,
                false,
                placeable.width,
            )

        // The update must run before the offset is read, so that placement reflects the cursor
        // rectangle computed in this pass.
        outer.verticalState.update(
            ScrollOrientation.Vertical,
            rect,
            height,
            placeable.height,
        )
        // The offset is negated so that scrolling moves content upward; a scroll offset of 12.6
        // places the content about 13 pixels higher.
        val yOffset = -outer.verticalState.offsetAnimatable.floatValue

        scope.placeRelative(
            placeable,
            0,
            NumberConversions.roundToInt(yOffset),
        )
    }
}
