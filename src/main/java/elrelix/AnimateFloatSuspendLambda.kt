/*
 * Suspends while a spring of stiffness 400 drives the holder's animatable to 0f.
 */
package elrelix

import androidx.compose.animation.core.spring

suspend fun AnimatedValueHolder.animateFloatSuspendLambda() {
    animatable.animateTo(
        targetValue = 0f, animationSpec = spring(stiffness = 400f, visibilityThreshold = 0.5f)
    )
}
