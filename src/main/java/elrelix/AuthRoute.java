/*
 * Navigation destination for sign-in. It builds two remembered navigation callbacks over the held
 * NavController and passes them to AuthScreen, leaving the view model to its default. The sign-in
 * callback navigates to whatever route AuthScreen supplies, with the options of NavOptionsLambda
 * 19. The legal callback appends the document type to legal/. The Object invoke casts its
 * arguments and forwards them to the typed invoke, which wraps the work in trace events only while
 * a trace is running.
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "auth" route: AuthScreen, which leads on once signed in to the route the startup gate picks
 * (onboarding until it is completed; login is popped), and opens the legal documents as
 * legal/{documentType}.
 */
public final class AuthRoute implements Function4 {
    public final NavController navController;

    public AuthRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-801929935, $changed, -1, "elrelix.AuthRoute.invoke (AuthRoute.java)");
        }
        // Each action is remembered and rebuilt only when the NavController instance changes.
        $composer.startReplaceableGroup(-90211815);
        final NavController navController = this.navController;
        // changedInstance compares by identity, so a new NavController rebuilds the lambda and the
        // same one keeps it. The Empty marker means nothing is stored yet, on first composition.
        boolean changed = $composer.changedInstance(navController);
        Object remembered = $composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function1<String, Unit>) route -> {
                // The route is taken as AuthScreen passes it; this lambda only adds the navigation
                // options.
                navController.navigate(route, new NavOptionsLambda(19));
                return Unit.INSTANCE;
            };
            $composer.updateRememberedValue(remembered);
        }
        final Function1 onSignIn = (Function1) remembered;
        $composer.endReplaceableGroup();
        // A second group with its own key keeps the two remembered slots apart, so each lambda is
        // read back from its own slot on recomposition.
        $composer.startReplaceableGroup(-90208967);
        boolean changed2 = $composer.changedInstance(navController);
        Object remembered2 = $composer.rememberedValue();
        if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = (Function1<String, Unit>) documentType -> {
                // The document type is appended as is; for example "privacy" navigates to
                // "legal/privacy".
                navController.navigate("legal/" + documentType);
                return Unit.INSTANCE;
            };
            $composer.updateRememberedValue(remembered2);
        }
        final Function1 onNavigate = (Function1) remembered2;
        $composer.endReplaceableGroup();
        // The view model is left to its default (hiltViewModel()): default mask bit 2.
        AuthScreenKt.AuthScreen(onSignIn, onNavigate, null, $composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
