/*
 * Renders the link inspector screen as the body of a navigation destination. Navigation calls the
 * untyped four-argument invoke, which casts its arguments and passes them to the typed invoke. The
 * typed invoke checks that the scope and back stack entry are non-null and then draws
 * LinkInspectorComponents.LinkInspectorScreen. When a composition trace is running, it wraps that
 * call in trace begin and end events.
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
 * The "link_inspector" destination: the link inspector screen, which gets its view model from
 * Hilt and navigates nowhere.
 */
public final class LinkInspectorRoute implements Function4 {
    public final NavController navController;

    public LinkInspectorRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            // Both trace calls are guarded by the same check, so an end event is only sent after a
            // matching start; the number and label only identify this call in trace output.
            ComposerKt.traceEventStart(663809318, $changed, -1, "com.rentaria.elrelix.ui.navigation.ElrelixNavGraph.<anonymous>.<anonymous>.<anonymous> (ElrelixNavGraph.kt)");
        }
        // The screen takes no parameters from this caller, so the changed mask passed on is 0.
        LinkInspectorComponents.LinkInspectorScreen($composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // The changed flags arrive boxed as a Number and are unboxed to int. Unit is returned
        // because Function4 must return an Object.
        invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
