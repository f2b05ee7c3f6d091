/*
 * Content lambda for the top app bar's action slot. It renders one IconButton that runs the stored
 * click action and draws a shared content lambda. The generic three-argument invoke unboxes the
 * flags and forwards to the typed composable.
 */
package elrelix;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TopAppBarIconSlot implements Function3 {
    public final Function0 onClick;

    public TopAppBarIconSlot(Function0 onClick) {
        this.onClick = onClick;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope TopAppBar, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
        // Skips when the flags show no forced recomposition and the composer allows skipping.
        // Example: changed 16 gives 16 and may skip, while changed 17 gives 17 and always renders.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace start and end calls sit under the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-821770886, changed, -1, "com.example.elrelix.guardian.GuardianDashboardScreen.<anonymous>.<anonymous> (GuardianDashboardScreen.kt:52)");
        }
        // The click action comes from the constructor, and the button content is the shared
        // singleton lambda.
        IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) GuardianDashboardSingletons.iconButtonContent, composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
