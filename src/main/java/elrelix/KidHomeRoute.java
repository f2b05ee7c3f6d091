/*
 * Gives the navigation graph the composable body of the kid home destination. The typed invoke
 * checks its scope and entry, wraps the work in trace events when tracing is on, and passes the
 * academy callback from NavigationAction.remember to KidHomeScreen. The screen loads its contacts
 * itself, so the route passes nothing else and reads no argument of the back stack entry.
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
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "kid/home" destination: shows KidHomeScreen, whose academy card opens "kid/academy"
 * (action 29).
 */
public final class KidHomeRoute implements Function4 {
    public final NavController navController;

    public KidHomeRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1895677679, $changed, -1, "com.exampledev.elrelix.ui.navigation.ElrelixNavGraph.<anonymous>.<anonymous>.<anonymous> (ElrelixNavGraph.kt)");
        }
        // The academy callback is built inline and handed straight to the screen; the screen needs
        // no other argument.
        KidScreensKt.KidHomeScreen(NavigationAction.remember($composer, this.navController, -1895670001, 29), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Casts each untyped argument and unboxes the change flags; a wrong type fails with
        // ClassCastException.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
