/*
 * Content lambda for a Compose list item. Each time it is invoked it reads the held State's
 * current value and passes it, cast to PremiumUiState, to PremiumStatusSection, so the item
 * recomposes when that State changes.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import java.util.List;

public final class PremiumItemContent implements ComposableFunction3 {
    public final State $premiumState;

    public PremiumItemContent(State state) {
        this.$premiumState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The untyped entry point unboxes the change flags and forwards to the typed invoke.
        invoke((ItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return UnitValue.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ItemScope $this$item, Composer $composer, int $changed) {
        KotlinChecks.checkNotNullParameter($this$item, "$this$item");
        // The item is skipped only when bit 0 (force) is clear, bit 4 is set and the composer
        // allows skipping. The 17 mask checks exactly those two bits.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(216886985, $changed, -1, "com.rentaria.elrelix.ui.screens.PremiumScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PremiumScreen.kt:104)");
        }
        // Reads the screen's shared item list; the value itself is not used.
        List items = PremiumScreenKt.items;
        // Reading the State here, inside composition, is what subscribes this item to later
        // changes. The value must be a PremiumUiState or the cast throws.
        PremiumScreenKt.PremiumStatusSection((PremiumUiState) this.$premiumState.getValue(), $composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
