/*
 * A recomposition callback that calls DashboardScreen again with the five actions captured at
 * creation. The composer arrives as the first argument. The stored changed flags, with bit 1 added
 * to force the call, are passed through the runtime's updateChangedFlags first.
 */
package elrelix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DashboardScreenContent implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final int changedFlags;

    public DashboardScreenContent(Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int changedFlags) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DashboardScreenKt.DashboardScreen(this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
