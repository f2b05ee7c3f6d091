/*
 * Item content lambda for the settings list: it keeps the view model and a state delegate from the
 * enclosing screen and, on each composition, builds the settings card from both and passes it to
 * previewSettingsCard.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.rentaria.elrelix.ui.viewmodel.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemContent implements Function3 {
    public final SettingsViewModel $viewModel;
    /**
     * State object handed on unread to SettingsCardContent together with the view model.
     */
    public final State $state$delegate;

    public SettingsItemContent(SettingsViewModel settingsViewModel, State state) {
        this.$viewModel = settingsViewModel;
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(LazyItemScope item, Composer composer, int i) {
        // The lazy item scope receiver must be non-null; Kotlin's check throws otherwise.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Bit 1 clear and bit 16 set, with a skipping composer, skip the whole group so the card
        // is not rebuilt.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are each guarded by the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-742545448, i, -1, "com.rentaria.elrelix.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:119)");
        }
        // SettingsCardContent hands back a composable lambda already; wrapping it in a second one
        // would fail its arity check.
        SettingsScreenKt.previewSettingsCard((Function3) SettingsCardContentKt.SettingsCardContent(this.$viewModel, this.$state$delegate), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
