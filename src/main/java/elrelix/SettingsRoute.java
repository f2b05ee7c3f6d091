/*
 * Builds the settings destination's callbacks and shows SettingsScreen with them. These are a
 * remembered back action and a remembered onNavigate that passes any route string straight to
 * NavController.navigate. The NavController itself is also handed over for the logout entry. The
 * untyped invoke only casts its arguments and forwards them.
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "settings" destination: the settings screen; back pops (action 5), its links open routes, and
 * its logout entry returns to the login screen.
 */
public final class SettingsRoute implements Function4 {
    public final NavController navController;

    public SettingsRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        NavController navController = this.navController;
        Function0 onNavigateBack = NavigationAction.remember($composer, navController, -1638913000, 5);
        // The replaceable group ties the remembered lambda to this call site.
        $composer.startReplaceableGroup(-1638911000);
        Object remembered2 = $composer.rememberedValue();
        // The navigate lambda is rebuilt only when the NavController instance changes or nothing
        // has been remembered yet, so recompositions hand the screen the same callback.
        if ($composer.changedInstance(navController) || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = (Function1) route -> {
                // A route such as "feedback" or "family/age_profile" is navigated to exactly as
                // given.
                navController.navigate((String) route);
                return Unit.INSTANCE;
            };
            $composer.updateRememberedValue(remembered2);
        }
        Function1 onNavigate = (Function1) remembered2;
        $composer.endReplaceableGroup();
        // The view model is left to its default (bit value 8), which is hiltViewModel().
        SettingsScreenKt.SettingsScreen(navController, onNavigateBack, onNavigate, null, $composer, 0, 8);
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
