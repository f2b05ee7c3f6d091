package elrelix;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of a composable whose only parameter is a callback; kind 4 reruns the guardian
 * dashboard's EmptyDependentsState with the same invite action and changed flags.
 */
public final class CallbackRestartLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Function0 callback;

    public CallbackRestartLambda(int changed, int kind, Function0 callback) {
        this.changed = changed;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        GuardianDashboardComponents.showEmptyDependentsState(this.callback, (Composer) composer, this.changed);
        return Unit.INSTANCE;
    }
}
