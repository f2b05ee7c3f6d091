/*
 * Runs one frame of a scroll animation: the animation's current value, coerced with cancelOffset,
 * becomes a scroll delta, and what the scroll scope consumed is reported. The animation is
 * cancelled when scrolling falls short or the coercion changed the value.
 */
package elrelix;

public final class AnimationStepLambda extends ArityLambda implements Function1 {
    final float $cancelOffset;
    final FloatRef $consumedUpToNow;
    final ScrollScope $this_animateWithTarget;
    final Function1 $onAnimationStep;

    public AnimationStepLambda(float cancelOffset, FloatRef floatRef, ScrollScope scrollScope, Function1 function1) {
        $cancelOffset = cancelOffset;
        $consumedUpToNow = floatRef;
        $this_animateWithTarget = scrollScope;
        $onAnimationStep = function1;
        super(1);
    }

    public final void invoke(FetchStats fetchStats) {
        float currentValue = ((Number) fetchStats.valueState.getValue()).floatValue();
        float cancelOffset = $cancelOffset;
        float coercedValue = TargetCoercion.coerceToTarget(currentValue, cancelOffset);
        // Measured from the shared running total. A value of 120 with 100 already consumed gives
        // 20; if scrollBy then returns 15, the gap of 5 exceeds 0.5 and the animation is
        // cancelled.
        float delta = coercedValue - $consumedUpToNow.element;
        float consumed = $this_animateWithTarget.scrollBy(delta);
        $onAnimationStep.invoke(Float.valueOf(consumed));
        if (Math.abs(delta - consumed) > 0.5f || coercedValue != ((Number) fetchStats.valueState.getValue()).floatValue()) {
            fetchStats.cancelAnimation();
        }
        $consumedUpToNow.element += consumed;
    }

    @Override
    public Object invoke(Object o) {
        invoke((FetchStats) o);
        return Unit.INSTANCE;
    }
}
