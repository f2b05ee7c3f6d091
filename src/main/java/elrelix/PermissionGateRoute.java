/*
 * Composes the permission screen for one navigation destination. It null-checks its receiver and
 * back stack entry, wraps the work in a trace section only while tracing is on, gets an action
 * from NavigationAction.remember for the held NavController, and hands that action to
 * PermissionScreen. The untyped invoke is how the navigation library calls it as a Function4.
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

/**
 * The "permission_gate" route: the permission screen as a new user's first step; "Devam Et"
 * (and the back arrow) lead on to login, popping the gate (NavigationAction 14).
 */
public final class PermissionGateRoute implements Function4 {
    public final NavController navController;

    public PermissionGateRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // traceEventStart and traceEventEnd sit behind the same check, so each section that is
        // started is also closed.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1782386514, $changed, -1, "com.rentaria.elrelix.ui.navigation.ElrelixNavGraph.<anonymous>.<anonymous>.<anonymous> (ElrelixNavGraph.kt)");
        }
        // The action is remembered and rebuilt only when the NavController instance changes.
        NavController navController = this.navController;
        final Function0 toLogin = NavigationAction.remember($composer, navController, -1451261209, 14);
        // The same action serves as onBack and onContinue. Because onContinue is non-null,
        // PermissionScreen shows its "Devam Et" button, and the arrow and the button lead to the
        // same place.
        PermissionScreenKt.PermissionScreen(toLogin, toLogin, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the changed flags with Number.intValue and returns Unit to satisfy Function4.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
