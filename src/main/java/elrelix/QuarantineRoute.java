/*
 * Supplies the content of the quarantine list destination through the erased Function4 interface.
 * The typed invoke builds two callbacks from the stored NavController: a back action and a detail
 * navigation. It remembers both so they are rebuilt only when that NavController instance changes,
 * and passes them to QuarantineListScreen. The generic invoke casts, unboxes and forwards.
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

/** The "quarantine" destination: the quarantine list; a card opens "quarantine/{itemId}". */
public final class QuarantineRoute implements Function4 {
    public final NavController navController;

    public QuarantineRoute(NavController navController) {
        this.navController = navController;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        NavController navController = this.navController;
        // The back action (NavigationAction 5 pops the back stack) is remembered while the
        // NavController instance stays the same.
        final Function0 onNavigateBack = NavigationAction.remember($composer, navController, -1718201401, 5);
        $composer.startReplaceableGroup(-1718198012);
        boolean changed2 = $composer.changedInstance(navController);
        Object remembered2 = $composer.rememberedValue();
        // An empty slot means first composition. changedInstance compares by identity, so a new
        // NavController replaces the lambda while the same one keeps the stored callback stable
        // for the screen.
        if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = (Function1) itemId -> {
                // The id is appended as text: id 42 navigates to quarantine/42, which the detail
                // destination reads back under itemId.
                navController.navigate("quarantine/" + itemId);
                return Unit.INSTANCE;
            };
            $composer.updateRememberedValue(remembered2);
        }
        final Function1 onNavigateToDetail = (Function1) remembered2;
        // Must stay paired with the startReplaceableGroup above, or later slots fall out of step.
        $composer.endReplaceableGroup();
        // The view model is left to its default (bit value 4), which is hiltViewModel().
        QuarantineScreensKt.QuarantineListScreen(onNavigateBack, onNavigateToDetail, null, $composer, 0, 4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
