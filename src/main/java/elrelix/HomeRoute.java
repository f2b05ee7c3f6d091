/*
 * Gives the navigation graph the composable body of the home destination through Function4: the
 * graph calls the untyped invoke, which casts its four arguments and calls the typed invoke. The
 * typed invoke builds one navigation callback per shortcut through NavigationAction.remember and
 * passes all six, in parameter order, to HomeScreen. No argument of the back stack entry is read.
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
 * The "home" destination: remembers the six navigations of the protection overview (security
 * center, quarantine, settings, premium, phishing alerts, SMS inbox) and shows HomeScreen.
 */
public final class HomeRoute implements Function4 {
    /**
     * Every NavigationAction.remember call below is given this same controller.
     */
    public final NavController navController;

    public HomeRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // A null scope or entry throws here, before any composition work starts.
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // The end call below sits under the same check, so start and end stay paired while tracing
        // is on.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1010161172, $changed, -1, "com.exampledev.elrelix.ui.navigation.ElrelixNavGraph.<anonymous>.<anonymous>.<anonymous> (ElrelixNavGraph.kt:100)");
        }
        // One remembered NavigationAction per slot, rebuilt only when the NavController changes.
        Function0 securityCenterAction = NavigationAction.remember($composer, this.navController, -90190001, 17);
        Function0 quarantineAction = NavigationAction.remember($composer, this.navController, -90190002, 18);
        Function0 settingsAction = NavigationAction.remember($composer, this.navController, -90190003, 19);
        Function0 premiumAction = NavigationAction.remember($composer, this.navController, -90190004, 20);
        Function0 phishingAlertsAction = NavigationAction.remember($composer, this.navController, -90190005, 30);
        Function0 smsInboxAction = NavigationAction.remember($composer, this.navController, -90190006, 31);
        // All six callbacks are plain Function0 values, so swapping two of them still compiles but
        // sends a shortcut to the wrong screen; the order must follow HomeScreen's parameters.
        HomeScreenKt.HomeScreen(securityCenterAction, quarantineAction, settingsAction, premiumAction, phishingAlertsAction, smsInboxAction, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Casts each argument and unboxes the change flags from a Number; an argument of the wrong
        // type fails with ClassCastException.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
