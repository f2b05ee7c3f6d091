/*
 * Renders the feedback destination. A remembered back callback built from the held NavController
 * is passed to FeedbackScreen, whose view model comes from its default. The Function4 invoke casts
 * its four boxed arguments and forwards them to the typed overload.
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

/** The "feedback" destination: the feedback form; back pops (action 5). */
public final class FeedbackRoute implements Function4 {
    /**
     * The controller through which all back navigation from this destination goes.
     */
    public final NavController navController;

    public FeedbackRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        NavController navController = this.navController;
        Function0 onNavigateBack = NavigationAction.remember($composer, navController, 725321000, 5);
        // The view model is left to its default (bit value 2), which is hiltViewModel().
        FeedbackScreenKt.FeedbackScreen(onNavigateBack, null, $composer, 0, 2);
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Argument order is scope, entry, composer and boxed changed flags; an argument of the
        // wrong type throws ClassCastException at the cast.
        invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
