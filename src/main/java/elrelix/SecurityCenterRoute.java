/*
 * Acts as a navigation destination's content. It builds a back action and a plans action, both
 * remembered against the NavController, and shows the Security Center screen with them. The typed
 * invoke does the work; the untyped four-argument invoke only casts its arguments and forwards
 * them.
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

public final class SecurityCenterRoute implements Function4 {
    public final NavController navController;

    public SecurityCenterRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // A null scope or back-stack entry stops here with an exception before anything is
        // composed.
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // Trace events are recorded only while a composition trace is running, with start and end
        // paired at the two ends of the body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-173175927, $changed, -1, "com.exampledev.elrelix.ui.navigation.ElrelixNavGraph.<anonymous>.<anonymous>.<anonymous> (ElrelixNavGraph.kt)");
        }
        // Two remembered NavigationActions: 8 goes back, 20 opens the plans. Each is rebuilt only
        // when the NavController instance changes.
        NavController navController = this.navController;
        final Function0 backAction = NavigationAction.remember($composer, navController, -173170001, 8);
        final Function0 premiumAction = NavigationAction.remember($composer, navController, -173170002, 20);
        // The view model is left to its default (default mask 4, the third parameter), so the
        // screen takes it from Hilt.
        SecurityCenterComposables.SecurityCenterScreen(backAction, premiumAction, null, $composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The changed flags arrive boxed and are unboxed through Number.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
