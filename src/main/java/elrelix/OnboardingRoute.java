/*
 * Supplies the onboarding destination's body. The untyped invoke casts its four arguments for the
 * typed invoke. The typed invoke null-checks the scope and entry, then gets a completion action
 * from NavigationAction.remember with kind 13 and the NavController. It passes that action to
 * OnboardingScreen, and when a composition trace is running, it wraps the work in trace events.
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
 * The "onboarding" route: OnboardingScreen; when it completes, home opens and onboarding is popped
 * (NavigationAction 13).
 */
public final class OnboardingRoute implements Function4 {
    public final NavController navController;

    public OnboardingRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(71735667, $changed, -1, "com.rentaria.elrelix.ui.navigation.ElrelixNavGraph.<anonymous>.<anonymous>.<anonymous> (ElrelixNavGraph.kt)");
        }
        // The action is remembered and rebuilt only when the NavController instance changes.
        NavController navController = this.navController;
        // Remembering keeps the same action object across recompositions, so OnboardingScreen is
        // not handed a new lambda each time.
        final Function0 onComplete = NavigationAction.remember($composer, navController, -1451287405, 13);
        // OnboardingScreen receives only the completion action; it fetches its own view model.
        OnboardingScreensKt.OnboardingScreen(onComplete, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // obj4 is the changed bitmask, boxed as a Number.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
