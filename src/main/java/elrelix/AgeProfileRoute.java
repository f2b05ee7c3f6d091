/*
 * Content lambda for the age profile navigation destination. The Object-typed invoke unboxes its
 * arguments and calls the typed invoke. The typed invoke remembers a navigate callback keyed on
 * the NavController and hands it to AgeProfileScreen as its Continue action.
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
 * The "family/age_profile" destination: shows AgeProfileScreen, whose Continue opens the role screen.
 */
public final class AgeProfileRoute implements Function4 {
    public final NavController navController;

    public AgeProfileRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // Both the scope receiver and the back-stack entry must be non-null; a null throws before
        // anything is composed.
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // Trace start and end run only while a composition trace is being recorded, and they are
        // always paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1858997322, $changed, -1, "com.exampledev.elrelix.ui.navigation.ElrelixNavGraph.<anonymous>.<anonymous>.<anonymous> (ElrelixNavGraph.kt)");
        }
        // Continue opens the role screen; the age profile screen stays below it on the back stack.
        $composer.startReplaceableGroup(-1858990001);
        NavController navController = this.navController;
        boolean changed = $composer.changedInstance(navController);
        Object remembered = $composer.rememberedValue();
        // The callback is rebuilt only when a different NavController instance arrives or nothing
        // has been remembered yet. Otherwise the same lambda is reused, so AgeProfileScreen
        // receives a stable argument across recompositions.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0) () -> {
                navController.navigate("family/role");
                return Unit.INSTANCE;
            };
            $composer.updateRememberedValue(remembered);
        }
        Function0 roleAction = (Function0) remembered;
        $composer.endReplaceableGroup();
        // The view model is left to its default (default mask 2, the second parameter), so the
        // screen takes it from Hilt.
        AgeProfileScreenKt.AgeProfileScreen(roleAction, null, $composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Bridge for the generic Function4 call: the fourth argument arrives boxed and is read as
        // the int changed mask.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
