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

/** The "kid/academy" destination: the kid academy, whose close button goes back (action 28). */
public final class KidAcademyRoute implements Function4 {
    public final NavController navController;

    public KidAcademyRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        $composer.startReplaceableGroup(-185026832);
        NavController navController = this.navController;
        Object remembered = $composer.rememberedValue();
        if ($composer.changedInstance(navController) || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavigationAction(navController, 28);
            $composer.updateRememberedValue(remembered);
        }
        Function0 onClose = (Function0) remembered;
        $composer.endReplaceableGroup();
        KidAcademyScreenKt.KidAcademyScreen(onClose, $composer, 0);
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
