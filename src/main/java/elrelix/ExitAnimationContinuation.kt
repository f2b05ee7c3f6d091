package elrelix

import androidx.compose.animation.core.AnimationSpec

/**
 * Animates the controller's value to 0 with the outgoing animation spec.
 */
class ExitAnimationContinuation(
    private val controller: AlphaController,
    private val outgoingAnimationSpec: AnimationSpec<Float>
) {
    suspend fun invoke() {
        // Suspends until the value reaches 0; an interrupting animation cancels this call with an
        // exception.
        controller.animatable.animateTo(
            0f, outgoingAnimationSpec
        )
    }
}
