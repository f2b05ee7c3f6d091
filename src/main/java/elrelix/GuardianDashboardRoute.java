/*
 * Renders the guardian dashboard destination. It builds a remembered invite callback from the held
 * NavController and passes only that callback to GuardianDashboardRouteContent, so the controller
 * itself does not reach the content. The Function4 invoke casts its boxed arguments and forwards
 * them to the typed overload, which is the path the navigation host uses.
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
 * The "guardian/dashboard" destination: remembers the invite navigation (23) and shows the guardian dashboard with its data.
 */
public final class GuardianDashboardRoute implements Function4 {
    /**
     * Used only to build the invite callback; the dashboard content never receives the controller.
     */
    public final NavController navController;

    public GuardianDashboardRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // Trace start and end are checked separately, so both must stay around the same body or a
        // trace section is left open.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1022012077, $changed, -1, "com.exampledev.elrelix.ui.navigation.ElrelixNavGraph.<anonymous>.<anonymous>.<anonymous> (ElrelixNavGraph.kt)");
        }
        // NavigationAction 23 opens the pairing screen, where the guardian makes a code for one more
        // member.
        Function0 inviteAction = NavigationAction.remember($composer, this.navController, -1022010001, 23);
        GuardianDashboardRouteContentKt.GuardianDashboardRouteContent(inviteAction, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The casts expect scope, entry, composer and a boxed Int in that order; any other type
        // throws ClassCastException.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
