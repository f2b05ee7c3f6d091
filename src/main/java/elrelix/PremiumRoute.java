/*
 * Supplies the content of the premium destination, which the navigation graph calls through the
 * erased Function4 interface. The typed invoke rejects null arguments, obtains a back action
 * remembered against the stored NavController and passes it to PremiumScreen. All of this runs
 * between optional Compose trace events. The generic invoke casts and unboxes its arguments and
 * returns Unit.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumRoute implements Function4 {
    public final NavController navController;

    public PremiumRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // Start and end are each gated on isTraceInProgress, so a trace section opened here is
        // closed at the end of this same call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1745706157, $changed, -1, "com.exampledev.elrelix.ui.navigation.ElrelixNavGraph.<anonymous>.<anonymous>.<anonymous> (ElrelixNavGraph.kt)");
        }
        // The back action is remembered per NavController, like the other routes' actions.
        NavController navController = this.navController;
        final Function0 backAction = NavigationAction.remember($composer, navController, 1745711001, 21);
        // Default mask 2: the screen takes its view model from hiltViewModel().
        PremiumScreenKt.PremiumScreen(backAction, null, $composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The flags arrive boxed, so they are unboxed through Number before the typed call.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
