/*
 * Tracks occupancy with one volatile reference: null means free, and the shared marker from
 * StateFlowFactory means taken.
 */
package elrelix;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Single-slot holder that uses the {@code _state} field as the state.
 */
public final class AtomicSlot extends FlowSlot {
    private volatile Object _state;
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicSlot.class, Object.class, "_state");

    @Override
    public final boolean tryAdd(SlotOwner owner) {
        // A slot that already holds a value refuses a second owner.
        if (stateUpdater.get(this) != null) {
            return false;
        }
        stateUpdater.set(this, StateFlowFactory.marker);
        return true;
    }

    @Override
    public final Continuation2[] tryRemove(SlotOwner owner) {
        stateUpdater.set(this, null);
        // Release hands back the shared empty array, so there are no continuations to resume.
        return CoroutineScopes.EMPTY_CONTINUATIONS;
    }
}
