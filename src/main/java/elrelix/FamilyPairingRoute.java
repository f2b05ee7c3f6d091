/*
 * Renders the pairing destination of the navigation graph. When the navigation host invokes it
 * with the animation scope and back-stack entry, it builds a remembered skip callback from the
 * held NavController and hands the controller and the callback to FamilyPairingDestination. The
 * generic four-argument invoke only casts its arguments and forwards them to the typed overload,
 * so the host can call it through Function4.
 */
package elrelix;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "family/pairing" destination: remembers the skip navigation (25, dashboard) and shows FamilyPairingDestination.
 */
public final class FamilyPairingRoute implements Function4 {
    /**
     * Held for the route's lifetime; each invocation uses this one controller for both the skip
     * callback and the destination.
     */
    public final NavController navController;

    public FamilyPairingRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // Trace events are emitted only while a Compose trace is running, and the start and end
        // checks are separate, so both must stay around the same body or a trace section is left
        // open.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1562304372, $changed, -1, "com.exampledev.elrelix.ui.navigation.ElrelixNavGraph.<anonymous>.<anonymous>.<anonymous> (ElrelixNavGraph.kt)");
        }
        // NavigationAction 25 (dashboard) is the screen's "later" choice.
        Function0 skipAction = NavigationAction.remember($composer, this.navController, 1562310001, 25);
        FamilyPairingComponentsKt.FamilyPairingDestination(this.navController, skipAction, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
