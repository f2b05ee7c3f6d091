/*
 * Supplies one lazy-list item on the premium screen. The generic invoke unboxes the changed flags
 * into the typed invoke and returns l25.a. Unless Compose lets it skip, the typed invoke draws the
 * tier hero from the SubscriptionStatus held in the plan State.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import java.util.List;

public final class PremiumItem implements ComposableFunction3 {
    public final State $planState$delegate;

    public PremiumItem(State state) {
        this.$planState$delegate = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((cc2) scope, (Composer) composer, ((Number) changed).intValue());
        return l25.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(cc2 item, Composer composer, int $changed) {
        q52.j(item, "$this$item");
        // With a $changed of 16 the masked value is 0, so the item is skipped only if the composer
        // is also skipping; other flag combinations redraw it.
        if ((($changed & 17) ^ 16) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(348660855, $changed, -1, "com.rentaria.elrelix.ui.screens.PremiumScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PremiumScreen.kt:98)");
        }
        // reading the static list loads PremiumScreenKt before the call
        List items = PremiumScreenKt.items;

        // The State is read during composition, so a new subscription status recomposes this item.
        PremiumScreenKt.showTierHeroDefault((SubscriptionStatus) this.$planState$delegate.getValue(), composer);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
