/*
 * Composable lazy-list item that shows the analysis mode selector. It reads the current
 * AnalysisMode and SubscriptionStatus from the two State objects. It hands the selector a callback
 * built around the view model, and that callback is remembered across recompositions. The
 * three-argument invoke unboxes its arguments and delegates to the typed overload.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyItemScope;

import com.rentaria.elrelix.ui.viewmodel.LinkInspectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LinkInspectorItemContent implements Function3 {
    public final LinkInspectorViewModel viewModel;
    public final State selectionModeState;
    public final State subscriptionState;

    public LinkInspectorItemContent(LinkInspectorViewModel linkInspectorViewModel, State state, State state2) {
        this.viewModel = linkInspectorViewModel;
        this.selectionModeState = state;
        this.subscriptionState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope lazyItemScope, Composer composer, int i) {
        // The LazyItemScope receiver must be non-null, or this check throws.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // When i & 17 equals 16 (bit 4 set, bit 0 clear) and the composer reports skipping, the
        // whole body is skipped.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace markers are emitted only while tracing is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1677375634, i, -1, "com.rentaria.elrelix.ui.screens.LinkInspectorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LinkInspectorScreen.kt:107)");
        }
        AnalysisMode selectionMode = (AnalysisMode) this.selectionModeState.getValue();
        // The replaceable group keyed -1902498147 scopes the remembered slot. The callback is
        // rebuilt only when the view model instance changed or nothing was stored yet; otherwise
        // the stored one is reused, so the selector gets the same function object.
        composer.startReplaceableGroup(-1902498147);
        boolean changedInstance = composer.changedInstance(this.viewModel);
        LinkInspectorViewModel linkInspectorViewModel = this.viewModel;
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // Variant 0 of LinkInspectorCallback wraps the view model.
            rememberedValue = new LinkInspectorCallback(linkInspectorViewModel, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        // Both State values are read during composition, so a change to either one recomposes this
        // item with fresh arguments.
        LinkInspectorComponents.AnalysisModeSelector2(selectionMode, (Function1) rememberedValue, (SubscriptionStatus) this.subscriptionState.getValue(), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
