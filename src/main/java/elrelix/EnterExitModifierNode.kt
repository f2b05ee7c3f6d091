/*
 * Layout modifier node that sizes and places content while it animates between visibility phases.
 * A lookahead pass measures the content, records its size in lookaheadSize and places it
 * unshifted. The main pass animates toward that recorded size, falling back to its own measurement
 * when none exists. It adds animated enter and exit offsets and an alignment offset, and hands the
 * placeable and a graphics layer block to LayerPlacement. currentAlignment persists across measure
 * calls, and onAttach resets lookaheadSize.
 */
package elrelix

import androidx.compose.animation.`b$a`
import androidx.compose.animation.`b$b`
import androidx.compose.animation.`b$c`
import androidx.compose.animation.`b$d`
import androidx.compose.animation.`b$e`
import androidx.compose.animation.`b$f`
import androidx.compose.animation.`b$g`
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class EnterExitModifierNode(
    var visibilityState: StateValueHolder,
    var sizeTransition: RememberStateHolder?,
    var enterOffsetTransition: RememberStateHolder?,
    var exitOffsetTransition: RememberStateHolder?,
    var enterData: EnterAnimation,
    var exitData: ExitAnimation,
    var transitionInfo: GraphicsLayerProvider,
) : LayoutNodeBase() {
    var currentAlignment: Alignment? = null

    // Holds the invalid-size sentinel until a lookahead pass has measured the content.
    var lookaheadSize: IntSize = androidx.compose.animation.a.a

    init {
        // Default constraints are built here; the result is not kept.
        Constraints()
    }

    /**
     * Resetting to the sentinel means a re-attached node never targets a stale lookahead size; the
     * main pass uses its own measured size until a lookahead pass runs again.
     */
    override fun onAttach() {
        super.onAttach()
        lookaheadSize = androidx.compose.animation.a.a
    }

    /**
     * While moving from PreEnter to Visible, the enter animation's changeSize alignment wins and
     * the exit's is the fallback; in every other case the order is reversed. The result is null
     * when neither has a changeSize.
     */
    val alignment: Alignment?
        get() {
            return if (visibilityState.segment().isTransitioningTo(VisibilityPhase.PreEnter, VisibilityPhase.Visible)) {
                (enterData as EnterAnimationImpl).data.changeSize?.alignment
                    ?: (exitData as SourceHolder).source.changeSize?.alignment
            } else {
                (exitData as SourceHolder).source.changeSize?.alignment
                    ?: (enterData as EnterAnimationImpl).data.changeSize?.alignment
            }
        }

    override fun MeasureScope.measure(
        measureable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // With no transition in progress (current equals target) the alignment is cleared.
        // Otherwise a previously chosen alignment is kept, so it stays fixed for the rest of the
        // transition, and TopStart is the last fallback.
        val stateAlignment =
            if (visibilityState.currentState() == visibilityState.targetState.value) {
                null
            } else {
                currentAlignment ?: alignment ?: Alignment.TopStart
            }
        currentAlignment = stateAlignment

        // The lookahead pass does no animation: the measured size becomes the target that later
        // main passes animate toward.
        if (isLookingAhead) {
            val placeable = measureable.measure(constraints)
            lookaheadSize = IntSize(placeable.width, placeable.height)
            return layout(placeable.width, placeable.height) {
                placeable.place(
                    0,
                    0,
                )
            }
        }

        // Graphics layer block built from the enter/exit layer animations.
        val layerParams = transitionInfo as EnterExitLayerParams
        val layerVisibility = layerParams.visibility
        val layerEnter = layerParams.enter
        val layerExit = layerParams.exit
        // Each of these states is null when its transition holder is absent.
        val alphaState =
            layerParams.alphaTransition?.rememberItem(`b$a`(layerEnter, layerExit), `b$b`(layerEnter, layerExit))
        val scaleState =
            layerParams.scaleTransition?.rememberItem(`b$d`(layerEnter, layerExit), `b$e`(layerEnter, layerExit))
        // The layer's own visibility picks the source: in PreEnter the enter scale's origin is
        // preferred, otherwise the exit scale's, each falling back to the other.
        val transformOrigin: TransformOrigin? =
            if (layerVisibility.currentState() == VisibilityPhase.PreEnter) {
                ((layerEnter as EnterAnimationImpl).data.scale ?: (layerExit as SourceHolder).source.scale)
                    ?.transformOrigin
            } else {
                ((layerExit as SourceHolder).source.scale ?: (layerEnter as EnterAnimationImpl).data.scale)
                    ?.transformOrigin
            }
        val transformOriginState =
            layerParams.transformOriginTransition?.rememberItem(
                `b$f`.INSTANCE,
                `b$g`(transformOrigin, layerEnter, layerExit),
            )
        val layerBlock = `b$c`(alphaState, scaleState, transformOriginState)

        val real = measureable.measure(constraints)
        val measuredSize = IntSize(real.width, real.height)
        // This size is the target for the size and offset animations and the content size used for
        // alignment.
        val size =
            if (lookaheadSize != androidx.compose.animation.a.a) {
                lookaheadSize
            } else {
                measuredSize
            }
        val sizeTransitionState =
            sizeTransition?.rememberItem(sizeTransitionSpec, SizeTarget(this@EnterExitModifierNode, size))

        // Without a size transition the layout takes the content's real measured size.
        val outSize =
            if (sizeTransitionState != null) sizeTransitionState.value as IntSize else measuredSize
        // The animated size is clamped to the incoming constraints; for example, an animated width
        // of 500 with a maxWidth of 400 gives 400.
        val width = constraints.constrainWidth(outSize.width)
        val height = constraints.constrainHeight(outSize.height)

        // Compute offset
        val enterTransitionState =
            enterOffsetTransition?.rememberItem(
                EnterOffsetTransitionSpec.INSTANCE,
                EnterOffsetTarget(this@EnterExitModifierNode, size),
            )
        // A missing enter or exit transition contributes a zero offset.
        val enterOffset =
            if (enterTransitionState != null) enterTransitionState.value as IntOffset else IntOffset.Zero
        val exitTransitionState =
            exitOffsetTransition?.rememberItem(
                exitOffsetTransitionSpec,
                ExitOffsetTarget(this@EnterExitModifierNode, size),
            )
        val exitOffset =
            if (exitTransitionState != null) exitTransitionState.value as IntOffset else IntOffset.Zero
        // The content size is aligned inside the layout size using left-to-right direction. For
        // example, Center alignment of 100x100 content in a 60x60 layout gives (-20, -20); with no
        // alignment the offset is zero.
        val aligned =
            currentAlignment?.align(
                size,
                IntSize(width, height),
                LayoutDirection.Ltr,
            ) ?: IntOffset.Zero
        // Alignment offset combined with the exit offset.
        val startOffset = OffsetArithmetic.plusY(exitOffset, aligned.y, exitOffset.x + aligned.x)
        // The enter offset is passed separately from startOffset, which already holds the exit and
        // alignment offsets.
        return layout(
            width,
            height,
            placementBlock = LayerPlacement(real, startOffset, enterOffset, layerBlock),
        )
    }

    /**
     * The spec is created once per node and the same instance is passed to rememberItem on every
     * measure.
     */
    val sizeTransitionSpec = SizeTransitionSpec(this)

    val exitOffsetTransitionSpec = ExitOffsetTransitionSpec(this)
}
