/*
 * Draws the body of one settings card in Compose: an auto-quarantine toggle and, unless
 * hideBlockUnknown is set, a divider and a block-unknown toggle. The generic Function3 invoke
 * casts its arguments and hands them to the typed composable invoke, which reads the two State
 * flags so that a change to either recomposes the card. Each toggle's click handler is a
 * SettingsToggleAction bound to the view model and cached in the composer, so it is rebuilt only
 * when the view model instance changes.
 */
package elrelix;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhoneDisabledKt;
import androidx.compose.material.icons.filled.ShieldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.rentaria.elrelix.R;
import com.rentaria.elrelix.ui.viewmodel.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: SettingsScreen.kt */
public final class SettingsCardContent2 implements Function3 {
    /**
     * Passed to both cached toggle actions; a different instance makes the composer rebuild them.
     */
    public final SettingsViewModel viewModel;
    /**
     * When true, the divider and second toggle are left out and only the first toggle is drawn.
     */
    public final boolean hideBlockUnknown;
    /**
     * Read with getValue during composition, so Compose recomposes this body when the value
     * changes.
     */
    public final State<Boolean> autoQuarantineEnabled;
    public final State<Boolean> blockUnknownEnabled;

    public SettingsCardContent2(SettingsViewModel settingsViewModel, boolean z, State<Boolean> state, State<Boolean> state2) {
        this.viewModel = settingsViewModel;
        this.hideBlockUnknown = z;
        this.autoQuarantineEnabled = state;
        this.blockUnknownEnabled = state2;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Unboxes the flags and returns Unit once the typed overload finishes.
        invoke((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope CardScope, Composer composer, int changed) {
        Object lambda;
        Intrinsics.checkNotNullParameter(CardScope, "$this$SettingsCard");
        // Runs the body unless the composer may skip and the masked flags equal 16: changed 16
        // with skipping on goes to skipToGroupEnd, while changed 17 or a non-skipping composer
        // draws everything.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            // Trace start and end are emitted only while tracing is active, and the two checks
            // must stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1729983834, changed, -1, "com.rentaria.elrelix.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:157)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.settings_auto_quarantine, composer, 0);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.settings_auto_quarantine_desc, composer, 0);
            ImageVector shieldVector = ShieldKt.getShield(Icons.Filled.INSTANCE);
            boolean zBooleanValue = ((Boolean) this.autoQuarantineEnabled.getValue()).booleanValue();
            // Replaceable group around the remembered value; its key differs from the second
            // group's so the two cached actions occupy separate slots, and each start must be
            // matched by endReplaceableGroup.
            composer.startReplaceableGroup(675273750);
            SettingsViewModel settingsViewModel = this.viewModel;
            boolean zChangedInstance = composer.changedInstance(settingsViewModel);
            Object objRememberedValue = composer.rememberedValue();
            // Creates a new action when the view model instance changed or the slot is still
            // empty; otherwise the same object is reused across recompositions, so the toggle
            // receives a stable callback.
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                // Selector 5 goes with the view model here, while the block-unknown toggle uses 6.
                objRememberedValue = new SettingsToggleAction(settingsViewModel, 5);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceableGroup();
            // The current toggle value and the cached handler are passed to the shared row
            // composable.
            SettingsScreenKt.settingsToggleItem(stringResource, stringResource2, shieldVector, zBooleanValue, (Function1) objRememberedValue, composer, 0);
            if (!this.hideBlockUnknown) {
                // Divider whose modifier has only its first padding argument nonzero (56), the
                // other three at 0.
                ComposeBridges.Divider_9IZ8Weo(PaddingKt.padding_qDBjuR0(Modifier.Companion, (float) 56, 0.0f, 0.0f, 0.0f), 0.0f, 0L, composer, 6, 6);
                String stringResource3 = StringResources_androidKt.stringResource(R.string.settings_block_unknown, composer, 0);
                String stringResource4 = StringResources_androidKt.stringResource(R.string.settings_block_unknown_desc, composer, 0);
                ImageVector phoneDisabledIcon = PhoneDisabledKt.getPhoneDisabled(Icons.Filled.INSTANCE);
                boolean zBooleanValue2 = ((Boolean) this.blockUnknownEnabled.getValue()).booleanValue();
                composer.startReplaceableGroup(675291611);
                SettingsViewModel settingsViewModel2 = this.viewModel;
                boolean zChangedInstance2 = composer.changedInstance(settingsViewModel2);
                Object objRememberedValue2 = composer.rememberedValue();
                // Same caching rule as the first toggle, using its own group key and selector 6.
                if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    lambda = new SettingsToggleAction(settingsViewModel2, 6);
                    composer.updateRememberedValue(lambda);
                } else {
                    lambda = objRememberedValue2;
                }
                composer.endReplaceableGroup();
                SettingsScreenKt.settingsToggleItem(stringResource3, stringResource4, phoneDisabledIcon, zBooleanValue2, (Function1) lambda, composer, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Skipped path: the composer keeps the content already emitted for this group unchanged.
        composer.skipToGroupEnd();
    }
}
