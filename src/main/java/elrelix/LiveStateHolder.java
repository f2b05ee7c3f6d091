/*
 * Compose State whose value comes from an animation. Each read first refreshes the animation from
 * the owner's current segment, then returns the animated value. The value mapper turns segment
 * states into target values, and the spec provider picks the FiniteSpec for a segment.
 */
package elrelix;

import androidx.compose.runtime.State;

public final class LiveStateHolder implements State {
    public final RememberStateHolder owner;
    public final AnimatedValueState animationState;
    public BooleanCallback specProvider;
    public ArityLambda valueMapper;

    public LiveStateHolder(RememberStateHolder rememberStateHolder, AnimatedValueState animatedValueState, BooleanCallback specProvider, BooleanCallback valueMapper) {
        this.owner = rememberStateHolder;
        this.animationState = animatedValueState;
        this.specProvider = specProvider;
        this.valueMapper = (ArityLambda) valueMapper;
    }

    public final void update(StateSegment segment) {
        Object invoke = ((BooleanCallback) this.valueMapper).invoke(segment.targetState());
        boolean seeking = this.owner.tracker.isSeeking();
        AnimatedValueState state = this.animationState;
        // While the owner's tracker is seeking, both the initial and the target value are reset
        // from the segment; otherwise only the target moves.
        if (seeking) {
            state.updateInitialAndTarget(((BooleanCallback) this.valueMapper).invoke(segment.initialState()), invoke, (FiniteSpec) this.specProvider.invoke(segment));
        } else {
            state.updateTarget(invoke, (FiniteSpec) this.specProvider.invoke(segment));
        }
    }

    @Override // androidx.compose.runtime.State
    public final Object getValue() {
        // Because every read refreshes first, the returned value always follows the segment the
        // tracker reports at that moment.
        update(this.owner.tracker.currentSegment());
        return this.animationState.valueState.getValue();
    }
}
