/*
 * Holds the per-transition state for animated content: initial and target states are read live
 * from the transition's current segment, and the measured target size is kept in Compose state.
 * createSizeAnimationModifier re-decides on each recomposition whether a size change is in
 * progress. While one is, it wraps a deferred IntSize animation from the transition in a clipping
 * SizeAnimatingModifier that receives this scope as impl.
 */
package elrelix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.IntSize

/**
 * Scope of an animated content transition: exposes the segment's initial and target states,
 * the target size and the size animations, and creates the size animation modifier.
 */
class ContentTransitionScopeImpl(
    val transition: StateValueHolder,
    var contentAlignment: Alignment
) : AnimatedContentTarget {

    val targetSize: MutableState<IntSize> = mutableStateOf(IntSize.Zero)

    val sizeAnimations: MutableMap<Any, Any?> = mutableMapOf()

    override val initialState: Any? get() = transition.segment.initialState

    override val targetState: Any? get() = transition.segment.targetState

    /**
     * Creates a size animation modifier.
     */
    @Composable
    fun createSizeAnimationModifier(contentTransform: ContentTransformSpec): Modifier {
        // Keyed on this scope, so the flag survives recompositions and restarts at false only for
        // a new scope instance.
        val targetSizeChanging = remember(this) { mutableStateOf(false) }
        val animatedSizeTransform = rememberUpdatedState(contentTransform.sizeTransform)

        // A settled transition clears the flag, but a running one sets it only when a
        // sizeTransform exists, so a null sizeTransform leaves the previous value unchanged.
        if (transition.currentState == transition.targetState) {
            targetSizeChanging.value = false
        } else if (animatedSizeTransform.value != null) {
            targetSizeChanging.value = true
        }

        if (targetSizeChanging.value) {
            val sizeAnimation = transition.createDeferredAnimation(SizeConverters.intSizeConverter)
            // Remembered per sizeAnimation, so the same modifier instance is reused until the
            // transition returns a different deferred animation.
            return remember(sizeAnimation) {
                Modifier.clipToBounds().then(
                    SizeAnimatingModifier(
                        impl = this,
                        sizeAnimation = sizeAnimation,
                        sizeTransform = animatedSizeTransform
                    )
                )
            }
        }

        // With no size change in progress, the plain Modifier is returned and no clipping or size
        // animation applies.
        return Modifier
    }
}
