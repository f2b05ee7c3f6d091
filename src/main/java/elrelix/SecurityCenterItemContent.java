/*
 * Draws one security-center item. It reads the threat, a boolean flag and the message from three
 * State objects and works out whether the limit prompt applies. It then hands these, with five
 * callbacks, to SecurityCenterComposables.numberLookupCardDefaults. Reading State values during
 * composition subscribes the item, so it recomposes when any of them changes. Each callback sits
 * in its own remember group keyed on the view model (the last also on activity and context), so
 * the same objects are passed across recompositions. The groups must open and close in the same
 * order on every pass.
 */
package elrelix;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.rentaria.elrelix.engine.classifier.ClassifiedThreat;
import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Content of a lazy list item on the security center screen. */
public final class SecurityCenterItemContent implements Function3 {
    public final Activity activity;
    public final Context context;
    public final SecurityCenterViewModel viewModel;
    public final State<ClassifiedThreat> threatState;
    public final State<Boolean> enabledState;
    public final State<String> messageState;

    /**
     * Keeps the references as given; the states are read on each composition, not here.
     */
    public SecurityCenterItemContent(
        SecurityCenterViewModel securityCenterViewModel,
        Activity activity,
        Context context,
        State<ClassifiedThreat> threatState,
        State<Boolean> enabledState,
        State<String> messageState
    ) {
        this.viewModel = securityCenterViewModel;
        this.activity = activity;
        this.context = context;
        this.threatState = threatState;
        this.enabledState = enabledState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object item, Object composer, Object changed) {
        invoke((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // This reads the values 1 and 16 of i: only 16 (1 clear, 16 set) allows skipping. For
        // example, i=16 can skip, while i=17 always runs the body.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1405169089, i, -1, "com.rentaria.elrelix.ui.screens.SecurityCenterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SecurityCenterScreen.kt:154)");
        }
        ClassifiedThreat numberLookup_ThreatState = (ClassifiedThreat) this.threatState.getValue();
        boolean isLookingUp = (Boolean) this.enabledState.getValue();
        String message = (String) this.messageState.getValue();
        String latestMessage = (String) this.messageState.getValue();
        // This is true only when the message is non-null and contains "limit", auto
        // block is off, and the ad manager holds a loaded ad. A null message always gives false.
        boolean isLimitReached = false;
        // The check is case-sensitive: "Daily limit" matches, "LIMIT" does not.
        if (latestMessage != null && StringsKt.contains(latestMessage, "limit", false)) {
            SecurityCenterViewModel securityCenterViewModel = this.viewModel;
            isLimitReached = true;
            // Example: message "limit reached", auto block off and a loaded ad give true; turning
            // auto block on makes it false whatever the ad.
            if (((Boolean) securityCenterViewModel.getAutoBlockEnabled().getValue()).booleanValue() || securityCenterViewModel.getAdManager().getLoadedAd() == null) {
                isLimitReached = false;
            }
        }
        // The callback is recreated only when the composer sees a different view model instance or
        // the slot is still empty; the group key keeps this slot apart from the four below.
        composer.startReplaceableGroup(559039171);
        boolean changedInstance = composer.changedInstance(this.viewModel);
        SecurityCenterViewModel vm = this.viewModel;
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // ViewModelActionLambda gets 0, 1 and 2 in the three groups, giving three distinct
            // callbacks over the same view model.
            rememberedValue = new ViewModelActionLambda(vm, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 onWatchLiveCall = (Function1) rememberedValue;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(559041282);
        boolean changedInstance2 = composer.changedInstance(this.viewModel);
        SecurityCenterViewModel vm2 = this.viewModel;
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new ViewModelActionLambda(vm2, 1);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 onBlockCall = (Function1) rememberedValue2;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(559043362);
        boolean changedInstance3 = composer.changedInstance(this.viewModel);
        SecurityCenterViewModel vm3 = this.viewModel;
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new ViewModelActionLambda(vm3, 2);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function1 onCheckProtectionCall = (Function1) rememberedValue3;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(559045281);
        boolean changedInstance4 = composer.changedInstance(this.viewModel);
        SecurityCenterViewModel vm4 = this.viewModel;
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new ViewModelCallbackLambda(vm4, 0);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function0 onDismissCall = (Function0) rememberedValue4;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(559047741);
        // Plain | rather than || makes all three changedInstance calls run on every pass, which
        // keeps the composer's slot sequence the same each time.
        boolean changedInstance5 = composer.changedInstance(this.activity) | composer.changedInstance(this.viewModel) | composer.changedInstance(this.context);
        Activity activity = this.activity;
        SecurityCenterViewModel vm5 = this.viewModel;
        Context context = this.context;
        Object rememberedValue5 = composer.rememberedValue();
        if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            rememberedValue5 = new ActivityContextClickLambda(activity, 0, vm5, context);
            composer.updateRememberedValue(rememberedValue5);
        }
        Function0 onOpenSettingsCall = (Function0) rememberedValue5;
        composer.endReplaceableGroup();
        // Receives the state values read in this pass, isLimitReached and the five remembered
        // callbacks, in that order.
        SecurityCenterComposables.numberLookupCardDefaults(numberLookup_ThreatState, isLookingUp, message, isLimitReached, onWatchLiveCall, onBlockCall, onCheckProtectionCall, onDismissCall, onOpenSettingsCall, composer, 0);
        // Closes the trace only when one was started above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
