/*
 * Renders the call log destination of the navigation graph. The composable invoke gets a back
 * action tied to the NavController and passes it to CallLogScreen. The four-argument invoke adapts
 * the untyped call from the navigation host.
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

/** The "call_log" destination: the log of screened and blocked calls. */
public final class CallLogRoute implements Function4 {
    public final NavController navController;

    public CallLogRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        NavController navController = this.navController;
        // The back action (NavigationAction 10 pops the back stack) is remembered while the
        // NavController instance stays the same.
        final Function0 onNavigateBack = NavigationAction.remember($composer, navController, 945404686, 10);
        // The trailing 2 marks CallLogScreen's second parameter as not supplied, so it uses its
        // own default rather than the null passed here.
        FeatureScreensKt.CallLogScreen(onNavigateBack, null, $composer, 0, 2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments are cast in the fixed order scope, back stack entry, composer and changed
        // flags, and any other type throws ClassCastException.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
