/*
 * Lazy-list item that shows details for one RiskResult. The untyped Function3 entry unboxes its
 * arguments. The typed overload either skips, when the flags and the composer allow it, or calls
 * showRiskDetails with the held result, with trace events around the call while tracing is active.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.rentaria.elrelix.engine.RiskResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RiskResultItem implements Function3 {

    public final RiskResult result;

    public RiskResultItem(RiskResult riskResult) {
        this.result = riskResult;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public void invoke(LazyItemScope lazyItemScope, Composer composer, int n) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");

        // The item is rendered unless n & 0x11 equals 16 and the composer is skipping. For
        // example, n = 16 while skipping jumps to the group end, while n = 0 always renders.
        if ((n & 0x11) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1915906187,
                        n, -1, "com.example.elrelix.ui.screens.LinkInspectorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LinkInspectorScreen.kt:164)");
            }
            LinkInspectorComponents.showRiskDetails(this.result, composer, 0);
            // Both branches return after rendering. The trace end is emitted only when a trace is
            // in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

}
