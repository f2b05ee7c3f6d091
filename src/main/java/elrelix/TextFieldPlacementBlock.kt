/*
 * Positions the already measured parts of a text field inside a placement scope. The constructor
 * receives the placeables, total height and width, and a TextFieldLayout carrying label animation
 * progress, the single-line flag and padding. Invoke places the container first, then the icons at
 * the edges, then the label, prefix, suffix, input text and placeholder between them, and finally
 * the supporting text underneath. Vertical centring uses the body height, which excludes the
 * supporting text. placeRelative mirrors x positions in right-to-left layouts.
 */
package elrelix

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.lerp

class TextFieldPlacementBlock(
    private val totalHeight: Int,
    private val width: Int,
    private val leadingPlaceable: Placeable?,
    private val trailingPlaceable: Placeable?,
    private val prefixPlaceable: Placeable?,
    private val suffixPlaceable: Placeable?,
    private val textFieldPlaceable: Placeable,
    private val labelPlaceable: Placeable?,
    private val placeholderPlaceable: Placeable?,
    private val containerPlaceable: Placeable,
    private val supportingPlaceable: Placeable?,
    private val layout: TextFieldLayout,
    private val measureScope: MeasureScope
) : ArityLambda(1),
    BooleanCallback<PlacementScope, Unit> {

    override fun invoke(scope: PlacementScope) {
        val animationProgress = layout.animationProgress
        val singleLine = layout.singleLine
        val density = measureScope.density
        val layoutDirection = measureScope.layoutDirection
        val paddingValues = layout.paddingValues
        val labelPadding = TextFieldPositions.labelPadding
        with(scope) {
            // Container
            containerPlaceable.place(IntOffset.Zero)

            // Supporting height counts as zero when it is absent. For example, a total of 80 with
            // 20 px of supporting text leaves a body of 60, so icons centre within the top 60 px.
            val bodyHeight = totalHeight - TextFieldSizes.heightOrZero(supportingPlaceable)
            // The top padding is scaled by density and rounded to whole pixels before any integer
            // placement uses it.
            val topPaddingValue = MathUtils.roundToInt(paddingValues.topPadding() * density)
            val startPaddingValue = MathUtils.roundToInt(
                androidx.compose.foundation.layout.b.d(paddingValues, layoutDirection) * density
            )
            // Kept as a float pixel value because it only feeds the fractional label offset below.
            val iconPadding = TextFieldSizes.iconPadding * density

            // Leading icon
            if (leadingPlaceable != null) {
                // Centred in the body at (bodyHeight - height) / 2, for example a 24 px icon in a
                // 60 px body sits at y 18.
                leadingPlaceable.placeRelative(
                    0,
                    Alignment.CenterVertically.align(leadingPlaceable.height, bodyHeight)
                )
            }

            // Trailing icon
            if (trailingPlaceable != null) {
                // The right edge of the icon lines up with the field's right edge.
                trailingPlaceable.placeRelative(
                    width - trailingPlaceable.width,
                    Alignment.CenterVertically.align(trailingPlaceable.height, bodyHeight)
                )
            }

            // Label: moves from its expanded position towards half its height above the top as
            // the animation progresses
            if (labelPlaceable != null) {
                // The label interpolates from its resting y to minus half its height. For example,
                // single-line with body 60 and label 20 starts at 20 and ends at -10, so progress
                // 0.5 gives 5. Multi-line starts at the top padding instead.
                val labelPosition = lerp(
                    if (singleLine) {
                        Alignment.CenterVertically.align(labelPlaceable.height, bodyHeight)
                    } else {
                        topPaddingValue
                    },
                    -(labelPlaceable.height / 2),
                    animationProgress
                )
                // With a leading icon, x starts at icon width minus iconPadding and shrinks to 0
                // as progress reaches 1. For example, 48 and 4 at progress 0.25 give round(44 ×
                // 0.75) = 33, and the start padding is then added on top.
                labelPlaceable.placeRelative(
                    MathUtils.roundToInt(
                        if (leadingPlaceable == null) {
                            0.0f
                        } else {
                            (leadingPlaceable.width - iconPadding) * (1 - animationProgress)
                        }
                    ) + startPaddingValue,
                    labelPosition
                )
            }

            // Prefix
            if (prefixPlaceable != null) {
                // The prefix sits directly after the leading icon and shares the vertical rule
                // used for the text and placeholder.
                prefixPlaceable.placeRelative(
                    TextFieldSizes.widthOrZero(leadingPlaceable),
                    TextFieldPositions.verticalPosition(
                        singleLine,
                        bodyHeight,
                        topPaddingValue,
                        labelPlaceable,
                        prefixPlaceable
                    )
                )
            }

            // Suffix
            if (suffixPlaceable != null) {
                // The suffix's right edge meets the trailing icon, or the field edge when there is
                // no trailing icon.
                suffixPlaceable.placeRelative(
                    width - TextFieldSizes.widthOrZero(trailingPlaceable) - suffixPlaceable.width,
                    TextFieldPositions.verticalPosition(
                        singleLine,
                        bodyHeight,
                        topPaddingValue,
                        labelPlaceable,
                        suffixPlaceable
                    )
                )
            }

            // Text field
            val leadingWidth = TextFieldSizes.widthOrZero(leadingPlaceable)
            // Text and placeholder both start after the leading icon and prefix widths, so the
            // placeholder lines up exactly under where typed text appears.
            val textHorizontalPosition = TextFieldSizes.widthOrZero(prefixPlaceable) + leadingWidth
            textFieldPlaceable.placeRelative(
                textHorizontalPosition,
                TextFieldPositions.verticalPosition(
                    singleLine,
                    bodyHeight,
                    topPaddingValue,
                    labelPlaceable,
                    textFieldPlaceable
                )
            )

            // Placeholder
            if (placeholderPlaceable != null) {
                placeholderPlaceable.placeRelative(
                    textHorizontalPosition,
                    TextFieldPositions.verticalPosition(
                        singleLine,
                        bodyHeight,
                        topPaddingValue,
                        labelPlaceable,
                        placeholderPlaceable
                    )
                )
            }

            // Supporting
            if (supportingPlaceable != null) {
                // Supporting text starts at x 0 directly below the body, which is why bodyHeight
                // excluded it.
                supportingPlaceable.placeRelative(0, bodyHeight)
            }
        }
    }
}
