/*
 * A flow collector whose behaviour is set by which constructor is used. Variant 0 takes booleans
 * and writes to a produce-state scope. False writes false; true writes the result of a
 * two-argument predicate, read from state, applied to a holder's current value and its state
 * value. Variant 1 forwards each value to a wrapped collector through collectFlow, using the saved
 * context and its thread-context elements.
 */
package elrelix;

import androidx.compose.runtime.ProduceStateScope;
import androidx.compose.runtime.State;

public final class ProducedStateEmitter implements FlowCollector {
    /** Selects the behaviour: 0 updates a produced state, 1 forwards values in another context. */
    public final int variant;
    public final Object $this_produceState;
    public final Object $emitter;
    public final Object $key2State;

    public ProducedStateEmitter(ProduceStateScope produceStateScope, StateValueHolder stateValueHolder, State state) {
        this.variant = 0;
        this.$this_produceState = produceStateScope;
        this.$emitter = stateValueHolder;
        this.$key2State = state;
    }

    @Override // elrelix.FlowCollector
    public final Object emit(Object obj, Continuation2 continuation2) {
        switch (this.variant) {
            case 0:
                boolean booleanValue = (Boolean) obj;
                // The predicate is read from state at each emission, so the latest lambda is used.
                // For a false input it is not called at all.
                StateValueHolder stateValueHolder = (StateValueHolder) this.$emitter;
                ((ProduceStateScope) this.$this_produceState).setValue(booleanValue ? ((Boolean) ((Function2) ((State) this.$key2State).getValue()).invoke(stateValueHolder.currentValue(), stateValueHolder.valueState.getValue())).booleanValue() : false);
                return Unit.INSTANCE;
            default:
                CoroutineContext coroutineContext = (CoroutineContext) this.$this_produceState;
                SuspendFlowHolder suspendFlowHolder = (SuspendFlowHolder) this.$key2State;
                Object objCollectFlow = StateFlowFactory.collectFlow(coroutineContext, obj, this.$emitter, suspendFlowHolder, continuation2);
                // Returning the suspension marker tells the caller that emit suspended. Any other
                // result means the emission finished, and Unit is returned.
                if (objCollectFlow == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return objCollectFlow;
                }
                return Unit.INSTANCE;
        }
    }

    public ProducedStateEmitter(FlowCollector flowCollector, CoroutineContext coroutineContext) {
        this.variant = 1;
        this.$this_produceState = coroutineContext;
        // Thread-context elements are worked out once here, not on every emit.
        this.$emitter = ThreadContextKt.threadContextElements(coroutineContext);
        this.$key2State = new SuspendFlowHolder(flowCollector, null);
    }
}
