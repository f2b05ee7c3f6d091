/*
 * Animates the holder's size toward targetSize with node.delegate as the animation spec,
 * suspending until the animation ends.
 */
package elrelix

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.ui.unit.IntSize

private suspend fun ResizeAnimationAction(
    holder: SizeAnimationData,
    targetSize: IntSize,
    node: AnimatedSizeNode,
) {
    holder.animatable
        .animateTo(targetSize, node.delegate)
        .also {
            if (it.endReason == AnimationEndReason.Finished) {
                // Nothing further happens once the animation has finished.
            }
        }
}
