/*
 * Layout modifier that lets its content measure wider than the incoming maximum width when it
 * would not fit. It then reports a size clipped to that maximum and hands placement to rv1.
 * Equality and hashing cover all four constructor values, so instances built from equal values
 * compare equal.
 */
package elrelix

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints

class HorizontalScrollModifier(
    val scrollerPosition: ft4,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: `fm0$e$a$b`
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The intrinsic width is asked for at the incoming maximum height.
        val intrinsicMaxWidth = measurable.maxIntrinsicWidth(constraints.maxHeight)
        // Content narrower than the maximum keeps the original constraints; otherwise the width
        // bound is lifted so the child measures at full width. For example, with a max of 300 and
        // an intrinsic width of 500, the child may measure 500 wide.
        val childConstraints = if (intrinsicMaxWidth < constraints.maxWidth) {
            constraints
        } else {
            constraints.copy(maxWidth = Integer.MAX_VALUE)
        }
        val placeable = measurable.measure(childConstraints)
        // The reported width never exceeds the incoming maximum; in the example above it is 300
        // while the placeable stays 500 wide.
        val width = minOf(placeable.width, constraints.maxWidth)
        // Placement is delegated to rv1 with this scope, the modifier, the placeable and the
        // clipped width.
        return layout(
            width,
            placeable.height,
            placementBlock = rv1(this, this@HorizontalScrollModifier, placeable, width)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalScrollModifier) return false

        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination over exactly the fields equals compares, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = 31 * result + cursorOffset
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(scrollerPosition=$scrollerPosition, cursorOffset=$cursorOffset, " +
                "transformedText=$transformedText, textLayoutResultProvider=$textLayoutResultProvider)"
    }
}
