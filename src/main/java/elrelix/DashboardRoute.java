/*
 * Renders the dashboard destination of a Compose navigation graph by building five navigation
 * callbacks bound to one NavController and passing them to DashboardScreen. Each callback lives in
 * its own remembered slot of the composer, so it survives recomposition and is rebuilt only when
 * the controller instance changes. The untyped four-argument invoke unboxes its arguments and
 * forwards to the composable one, which lets the class serve as a Function4 lambda in the graph
 * builder.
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

public final class DashboardRoute implements Function4 {
    /**
     * Every callback captures this controller, and each recomposition compares it with the
     * instance the composer recorded last time.
     */
    public final NavController navController;

    public DashboardRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // The trace start here and the end after DashboardScreen run only while a trace is active,
        // so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-450132861, $changed, -1, "com.exampledev.elrelix.ui.navigation.ElrelixNavGraph.<anonymous>.<anonymous>.<anonymous> (ElrelixNavGraph.kt:90)");
        }
        // Each replaceable group with its own key gets one remembered slot, and the five groups
        // must keep this order so that each slot returns the callback stored there on the last
        // composition.
        $composer.startReplaceableGroup(-90211815);
        NavController navController = this.navController;
        boolean changed = $composer.changedInstance(navController);
        Object remembered = $composer.rememberedValue();
        // A new NavigationAction is made only when the controller differs from last time or the
        // slot is still empty on first composition; otherwise the stored object is reused, so
        // DashboardScreen receives the same callback instances.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            // The integer selects which NavigationAction behaviour this callback runs; the five
            // callbacks use 0 through 4 in order.
            remembered = new NavigationAction(navController, 0);
            $composer.updateRememberedValue(remembered);
        }
        final Function0 firstAction = (Function0) remembered;
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(-90208967);
        boolean changed2 = $composer.changedInstance(navController);
        Object remembered2 = $composer.rememberedValue();
        if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new NavigationAction(navController, 1);
            $composer.updateRememberedValue(remembered2);
        }
        final Function0 secondAction = (Function0) remembered2;
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(-90206218);
        boolean changed3 = $composer.changedInstance(navController);
        Object remembered3 = $composer.rememberedValue();
        if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new NavigationAction(navController, 2);
            $composer.updateRememberedValue(remembered3);
        }
        final Function0 thirdAction = (Function0) remembered3;
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(-90203464);
        boolean changed4 = $composer.changedInstance(navController);
        Object remembered4 = $composer.rememberedValue();
        if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
            remembered4 = new NavigationAction(navController, 3);
            $composer.updateRememberedValue(remembered4);
        }
        final Function0 fourthAction = (Function0) remembered4;
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(-90200714);
        boolean changed5 = $composer.changedInstance(navController);
        Object remembered5 = $composer.rememberedValue();
        if (changed5 || remembered5 == Composer.Companion.getEmpty()) {
            remembered5 = new NavigationAction(navController, 4);
            $composer.updateRememberedValue(remembered5);
        }
        final Function0 fifthAction = (Function0) remembered5;
        $composer.endReplaceableGroup();
        // The callbacks are passed by position, so their order must match DashboardScreen's
        // parameters; 0 passes no change flags.
        DashboardScreenKt.DashboardScreen(firstAction, secondAction, thirdAction, fourthAction, fifthAction, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fourth argument arrives boxed and is unboxed to an int, and Unit is returned because
        // the composable returns nothing.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
