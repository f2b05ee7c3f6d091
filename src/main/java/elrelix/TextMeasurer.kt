/*
 * Measures how large a string renders in a given style by laying out a Paragraph with unbounded
 * constraints. measureDefaultTextSize applies this to ten capital H characters on one line, giving
 * a reference size for that style.
 */
package elrelix

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

val sampleText = "H".repeat(10)

fun measureTextSize(
    textStyle: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    text: String,
    maxLines: Int
): IntSize {
    val constraints = Constraints(
        minWidth = 0,
        minHeight = 0,
        maxWidth = Constraints.Infinity,
        maxHeight = Constraints.Infinity
    )
    val paragraph = Paragraph(
        text = text,
        style = textStyle,
        constraints = constraints,
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        spanStyles = emptyList(),
        placeholders = emptyList(),
        maxLines = maxLines,
        ellipsis = false
    )

    // With unbounded width, minIntrinsicWidth is the widest unbreakable run. For the spaceless
    // sample that is the full text width, but for text with spaces it is only the longest word.
    return IntSize(
        width = paragraph.minIntrinsicWidth.roundToInt(),
        height = paragraph.height.roundToInt()
    )
}

fun measureDefaultTextSize(
    textStyle: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
): IntSize {
    return measureTextSize(textStyle, density, fontFamilyResolver, sampleText, 1)
}
