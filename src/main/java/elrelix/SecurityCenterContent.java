/*
 * Composable content lambda for a security-center screen. From the incoming padding values it lays
 * out a full-size LazyColumn, padded by those values plus 16 dp, with items 16 dp apart. The list
 * body is a SecurityCenterListContent built from the captured states, view model, activity,
 * context and action handler. It is remembered in the composition and rebuilt only when a tracked
 * input changes. The generic three-argument invoke casts the Composer, unboxes the change flags
 * and forwards to the typed invoke.
 */
package elrelix;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityCenterContent implements Function3 {

    /**
     * showDialog and selectedItem go to the list content but are not in the change check below, so
     * replacing only them does not rebuild the remembered list.
     */
    public final MutableState showDialog;

    public final MutableState selectedItem;

    public final State threatStats;

    public final State dailyStats;

    public final State scanProgress;

    public final State spamFilterEnabled;

    public final SecurityCenterViewModel viewModel;

    public final Activity activity;

    public final Context context;

    public final State autoBlockEnabled;

    public final SecurityActionHandler onAction;

    public SecurityCenterContent(Activity activity, Context context, MutableState showDialog, MutableState selectedItem,
            State threatStats, State dailyStats, State scanProgress, State spamFilterEnabled, State autoBlockEnabled,
            SecurityCenterViewModel viewModel, SecurityActionHandler onAction) {
        this.threatStats = threatStats;
        this.dailyStats = dailyStats;
        this.scanProgress = scanProgress;
        this.spamFilterEnabled = spamFilterEnabled;
        this.viewModel = viewModel;
        this.activity = activity;
        this.context = context;
        this.autoBlockEnabled = autoBlockEnabled;
        this.onAction = onAction;
        this.showDialog = showDialog;
        this.selectedItem = selectedItem;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        invoke((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(PaddingValues directionalSpacing, Composer composer, int i) {
        int dirty;
        Intrinsics.checkNotNullParameter(directionalSpacing, "paddingValues");
        // When bits 1 and 2 of i are clear, the padding's change state is unknown. The composer is
        // then asked, and 4 (changed) or 2 (same) is merged in.
        if ((i & 6) == 0) {
            dirty = i | (composer.changed(directionalSpacing) ? 4 : 2);
        } else {
            dirty = i;
        }
        // The body is skipped only when dirty & 19 equals 18 and the composer is skipping. For
        // example, i = 16 with unchanged padding gives dirty = 18, so the group end is reached
        // without running the body.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // traceEventStart and traceEventEnd are guarded by the same check, and the early return
        // above happens before either runs.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(112553997, dirty, -1, "com.rentaria.elrelix.ui.screens.SecurityCenterScreen.<anonymous> (SecurityCenterScreen.kt:129)");
        }
        Modifier paddedModifier = PaddingKt.padding(
                SizeKt.fillMaxSize(Modifier.Companion, 1f), directionalSpacing);
        // The same 16 serves as both the inner content padding and the spacing between list items.
        float f = 16;
        Modifier contentModifier = elrelix.PaddingKt.padding_3ABfNKs(paddedModifier, f);
        Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
        Arrangement.HorizontalOrVertical spacedAligned = ArrangementKt.spacedBy_0680j_4(f); composer.startReplaceableGroup(-1113278845);
        // The non-short-circuit | makes every changed call run on each pass, which keeps the
        // composer's stored slots in step. States use changed, while the view model, activity,
        // context and handler use changedInstance, which compares by identity.
        boolean changed = composer.changed(this.threatStats) | composer.changed(this.dailyStats) | composer.changed(this.scanProgress) | composer.changed(this.spamFilterEnabled) | composer.changedInstance(this.viewModel) | composer.changedInstance(this.activity) | composer.changedInstance(this.context) | composer.changed(this.autoBlockEnabled) | composer.changedInstance(this.onAction);
        Object rememberedValue = composer.rememberedValue();
        // A new list builder is made on first composition, when the slot is empty, or when any
        // tracked input changed; otherwise the stored one is reused.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SecurityCenterListContent(this.activity, this.context, this.showDialog, this.selectedItem, this.threatStats, this.dailyStats, this.scanProgress, this.spamFilterEnabled, this.autoBlockEnabled, this.viewModel, this.onAction);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        // The remembered builder becomes the LazyColumn's content lambda, cast to Function1.
        LazyDslKt.LazyColumn(contentModifier, null, null, false, spacedAligned, null, null, false, (Function1) rememberedValue, composer, 24576, 238);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
