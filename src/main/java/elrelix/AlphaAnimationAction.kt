/*
 * Animates the alpha held by the AlphaController's animatable toward a fixed target, using the
 * spec given at construction.
 */
package elrelix

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

class AlphaAnimationAction(
    private val controller: AlphaController,
    private val targetAlpha: Float,
    private val incomingAnimationSpec: AnimationSpec<Float>
) {
    suspend fun CoroutineScope.invoke(): Unit {
        controller.animatable.animateTo(targetAlpha, incomingAnimationSpec)
    }
}
