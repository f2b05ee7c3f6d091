/*
 * A settings-screen lazy-list item that wraps card content in a settings card. The content is
 * built from the view model, the premium flag and two toggle states. The Function3 entry point
 * unboxes the changed flags. The typed invoke skips when it can; otherwise it copies the fields
 * into locals and passes a keyed composable lambda to the card.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.rentaria.elrelix.ui.viewmodel.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsScreenItemContent implements Function3 {
    public final SettingsViewModel $viewModel;
    public final boolean $isPremium;
    /**
     * These toggles are kept as State objects rather than plain values, so the card content reads
     * their current values itself.
     */
    public final State $autoQuarantineEnabled;
    public final State $blockUnknownEnabled;

    public SettingsScreenItemContent(SettingsViewModel settingsViewModel, boolean isPremium, State autoQuarantineEnabled, State blockUnknownEnabled) {
        this.$viewModel = settingsViewModel;
        this.$isPremium = isPremium;
        this.$autoQuarantineEnabled = autoQuarantineEnabled;
        this.$blockUnknownEnabled = blockUnknownEnabled;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        invoke((LazyItemScope) itemScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope lazyItemScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // When the changed mask matches the skip pattern and the composer is skipping, the card is
        // not rebuilt.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events are written only while tracing is active, and start and end are paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1876369514, changed, -1, "com.rentaria.elrelix.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:156)");
        }
        // Copied into final locals so the card lambda built below can capture them.
        final State autoQuarantineEnabled = this.$autoQuarantineEnabled;
        final State blockUnknownEnabled = this.$blockUnknownEnabled;
        final SettingsViewModel settingsViewModel = this.$viewModel;
        final boolean isPremium = this.$isPremium;
        // The key -1729983834 must stay fixed so the card's lambda keeps its slot across
        // recompositions. Blocking unknown callers is a premium feature: its toggle is hidden
        // unless the user is premium.
        SettingsScreenKt.previewSettingsCard((Function3) ComposableLambdaKt.composableLambda(composer, -1729983834, true, new SettingsCardContent2(settingsViewModel, !isPremium, autoQuarantineEnabled, blockUnknownEnabled)), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
