/*
 * Fills the top app bar's actions slot. The generic three-argument invoke casts the row scope,
 * composer and change flags. The typed invoke hands the captured coroutine scope, scanner and scan
 * state to ScannerTopBarActions, so the rescan control works on the screen's own state rather than
 * holding its own.
 */
package elrelix;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.rentaria.elrelix.security.AppScanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Actions slot of the app scanner's top bar: the rescan button of ScannerTopBarActions.
 */
public final class ScanActionsContent implements Function3 {
    /**
     * These references are captured once when the slot is built, and every recomposition of the
     * slot reuses the same three.
     */
    public final CoroutineScope scope;
    public final AppScanner scanner;
    public final State scanState;

    public ScanActionsContent(CoroutineScope coroutineScope, AppScanner appScanner, State state) {
        this.scope = coroutineScope;
        this.scanner = appScanner;
        this.scanState = state;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        invoke((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope TopAppBar, Composer composer, int i) {
        // The row scope is the bar's receiver, and a null one fails here, naming the receiver,
        // before anything is drawn.
        Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
        ScannerTopBarActionsKt.ScannerTopBarActions(TopAppBar, this.scope, this.scanner, this.scanState, composer, 0);
    }
}
