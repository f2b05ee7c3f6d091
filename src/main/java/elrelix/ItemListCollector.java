/*
 * Flow collector that tracks which user interactions are still open and publishes whether any are.
 * mode chooses the pairing: 0 uses focus gained and lost, 1 uses hover enter and exit, and any
 * other value uses press start, release and cancel. A start event is appended to interactions, and
 * an end event removes the start it points to. After each emission, activeState is true exactly
 * when the list is non-empty.
 */
package elrelix;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

public final class ItemListCollector implements FlowCollector {
    public final int mode;
    /**
     * Caller-owned list of open start events. It is changed in place on every emit.
     */
    public final ArrayList<UserInteraction> interactions;
    public final MutableState<Boolean> activeState;

    public ItemListCollector(ArrayList<UserInteraction> arrayList, MutableState<Boolean> mutableState, int i) {
        this.mode = i;
        this.interactions = arrayList;
        this.activeState = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                UserInteraction interaction = (UserInteraction) obj;
                if (interaction instanceof FocusGained) {
                    this.interactions.add(interaction);
                } else if (interaction instanceof FocusLost) {
                    this.interactions.remove(((FocusLost) interaction).focus);
                }
                this.activeState.setValue(!this.interactions.isEmpty());
                return Unit.INSTANCE;
            case 1:
                UserInteraction interaction2 = (UserInteraction) obj;
                if (interaction2 instanceof HoverEnter) {
                    this.interactions.add(interaction2);
                } else if (interaction2 instanceof HoverExit) {
                    this.interactions.remove(((HoverExit) interaction2).enter);
                }
                this.activeState.setValue(!this.interactions.isEmpty());
                return Unit.INSTANCE;
            default:
                UserInteraction interaction3 = (UserInteraction) obj;
                if (interaction3 instanceof PressStart) {
                    this.interactions.add(interaction3);
                } else if (interaction3 instanceof PressRelease) {
                    this.interactions.remove(((PressRelease) interaction3).press);
                } else if (interaction3 instanceof PressCancel) {
                    this.interactions.remove(((PressCancel) interaction3).press);
                }
                this.activeState.setValue(!this.interactions.isEmpty());
                return Unit.INSTANCE;
        }
    }
}
