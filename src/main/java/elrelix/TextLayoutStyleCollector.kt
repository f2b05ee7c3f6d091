/*
 * Adds to the given list a copy of the owner's cached text layout whose input style has the
 * current color merged in. Every other input is carried over from the cached result, so no new
 * layout is measured. It returns whether a copy was added.
 */
package elrelix

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda

class TextLayoutStyleCollector(private val owner: TextLayoutNode) : Lambda<Boolean>(1), Function1<MutableList<TextLayoutResult>, Boolean> {
    override fun invoke(result: MutableList<TextLayoutResult>): Boolean {
        val layoutResult = owner.layoutCache().layoutResult
        val copy = layoutResult?.copy(
            TextLayoutInput(
                layoutResult.layoutInput.text,
                owner.style.merge(color = owner.colorProducer?.invoke() ?: Color.Unspecified),
                layoutResult.layoutInput.placeholders,
                layoutResult.layoutInput.maxLines,
                layoutResult.layoutInput.softWrap,
                layoutResult.layoutInput.overflow,
                layoutResult.layoutInput.density,
                layoutResult.layoutInput.layoutDirection,
                layoutResult.layoutInput.fontFamilyResolver,
                layoutResult.layoutInput.constraints
            )
        )
        if (copy != null) {
            result.add(copy)
        }
        // Returns false, and leaves the list unchanged, when no layout has been cached yet.
        return copy != null
    }
}
