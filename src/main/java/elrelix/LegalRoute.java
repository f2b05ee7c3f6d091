/*
 * Gives the navigation graph the composable body of the legal document route. The typed invoke
 * reads the documentType argument from the back stack entry, builds the back callback through
 * NavigationAction.remember with action 16, and passes both to LegalScreen. Tracing is started and
 * ended under the same check, so the two stay paired.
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
 * The "legal/{documentType}" route: the legal text named by the documentType argument; back pops
 * the route (NavigationAction 16).
 */
public final class LegalRoute implements Function4 {
    public final NavController navController;

    public LegalRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            // The trace key and label are passed as they stand; nothing else in the body depends
            // on them.
            ComposerKt.traceEventStart(908720912, $changed, -1, "elrelix.LegalRoute.invoke (LegalRoute.java)");
        }
        // The route's required argument (NavType.StringType): kvkk, privacy or terms.
        String documentType = it.getArguments().getString("documentType");
        // Copied to a local so the remember call below reads the field once.
        NavController navController = this.navController;
        final Function0 onBack = NavigationAction.remember($composer, navController, -90211815, 16);
        // LegalScreen gets the raw argument string and chooses the text from it.
        OnboardingScreensKt.LegalScreen(documentType, onBack, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Casts each untyped argument and unboxes the change flags, then returns Unit.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
