/*
 * Navigation destination for the app audit. When it composes, it builds a back action over the
 * held NavController, remembered while that controller stays the same, and shows AppAuditScreen
 * with it. The Object invoke casts the scope, back stack entry, composer and change flags and
 * delegates to the typed invoke. Apart from the non-null checks, the animated scope and the entry
 * are not read.
 */
package elrelix;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/** The "app_audit" destination: the app and device security audit (SecurityGuardian's full scan). */
public final class AppAuditRoute implements Function4 {
    public final NavController navController;

    public AppAuditRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // A null scope or entry throws here, before anything is composed.
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        NavController navController = this.navController;
        // The back action (NavigationAction 21 pops the back stack) is remembered while the
        // NavController instance stays the same.
        final Function0 onNavigateBack = NavigationAction.remember($composer, navController, -1920507131, 21);
        AppAuditScreenKt.AppAuditScreen(onNavigateBack, $composer, 0);
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
