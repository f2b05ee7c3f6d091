/*
 * Suspends while the holder's animatable runs linearly back to 0 over 150 ms, starting with no
 * delay.
 */
package elrelix

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

class ResetAnimationContinuation(private val `$this_animateReset`: AnimateResetHolder) {
    suspend operator fun invoke() {
        `$this_animateReset`.animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(150, 0, LinearEasing),
        )
    }
}
