/*
 * Picks which back callback a back event goes to. On each event it walks the dispatcher's callback
 * list from the newest entry backward and stores the first enabled one in inProgressCallback, or
 * null when none is enabled.
 */
package elrelix;

import java.util.ListIterator;

public final class BackEventCallbackSelector extends ArityLambda implements BooleanCallback {
    final BackDispatcher owner;

    public BackEventCallbackSelector(BackDispatcher backDispatcher) {
        super(1);
        this.owner = backDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((BackEvent) obj);
        return Unit.INSTANCE;
    }

    // Marks the last enabled callback as the one in progress.
    public final void invoke(BackEvent backEvent) {
        Object obj;
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        BackDispatcher dispatcher = this.owner;
        ListDeque callbacks = dispatcher.callbacks;
        // Starting the iterator at size() means previous() visits the most recently added callback
        // first.
        ListIterator listIterator = callbacks.listIterator(callbacks.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                obj = null;
                break;
            } else {
                obj = listIterator.previous();
                if (((BackCallback) obj).enabled) {
                    break;
                }
            }
        }
        dispatcher.inProgressCallback = (BackCallback) obj;
    }
}
