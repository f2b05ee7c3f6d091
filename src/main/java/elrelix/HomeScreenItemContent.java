/*
 * List item content lambda that reads a premium flag and a score from two State objects. It passes
 * them, with two action factories, to the premium home header renderer. The generic invoke unboxes
 * the scope, composer and change mask, then calls the typed invoke, which may skip recomposition
 * entirely.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

public final class HomeScreenItemContent implements ComposableFunction3 {
    public final NodeFactory firstAction;
    public final NodeFactory secondAction;
    public final State premiumState;
    public final State scoreState;

    public HomeScreenItemContent(NodeFactory firstAction, NodeFactory secondAction, State premiumState, State scoreState) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.premiumState = premiumState;
        this.scoreState = scoreState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ListItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(ListItemScope $this$item, Composer composer, int $changed) {
        NullChecks.checkParameter($this$item, "$this$item");
        // When masking with 17 leaves exactly 16 (for example mask 16 or 18) and the composer is
        // skipping, the group is skipped and nothing is rendered again.
        if (($changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are paired around the render only while tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(680168738, $changed, -1, "com.rentaria.elrelix.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:65)");
        }
        // Both State values are read inside the composable, so a change to either one makes this
        // content recompose. The score must be a Number and the premium value a Boolean.
        HomeScreenKt.renderPremiumHomeHeader((Boolean) this.premiumState.getValue(), ((Number) this.scoreState.getValue()).intValue(), this.firstAction, this.secondAction, composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
