/*
 * Supplies the content of one lazy-list item on the link inspector screen. It is built with a view
 * model, a context and four State objects. The generic invoke forwards to the typed invoke, which
 * reads the OCR url and creates or reuses four remembered callbacks. It then hands them to
 * showPremiumUrlInput, together with the extraction flag, progress, status message and an AI-mode
 * flag. Because the States are read during composition, a change to any of them recomposes this
 * item.
 */
package elrelix;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyItemScope;

import com.rentaria.elrelix.ui.viewmodel.LinkInspectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LinkInspectorItem implements Function3 {
    /**
     * Captured by all four callbacks; when Compose sees a different instance, each remembered
     * callback is rebuilt around it.
     */
    public final LinkInspectorViewModel $viewModel;
    public final Context $context;
    public final State $urlFromOcr$delegate;
    public final State $isExtracting$delegate;
    public final State $urlInputState$delegate;
    public final State $inputDeliveryMode$delegate;

    /**
     * The four States are stored in argument order: OCR url, extracting flag, input UI state,
     * delivery mode. Passing them in another order fails only later, at the casts in invoke.
     */
    public LinkInspectorItem(LinkInspectorViewModel linkInspectorViewModel, Context context, State state, State state2, State state3, State state4) {
        this.$viewModel = linkInspectorViewModel;
        this.$context = context;
        this.$urlFromOcr$delegate = state;
        this.$isExtracting$delegate = state2;
        this.$urlInputState$delegate = state3;
        this.$inputDeliveryMode$delegate = state4;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Generic bridge: it unboxes the changed flags, runs the typed overload, and always
        // returns Unit.
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Masking with 17 keeps two flag bits. A $changed of 16 gives (16 & 17) ^ 16 = 0 and
        // allows skipping when the composer is skipping, while 17 gives 1 and 0 gives 16, so both
        // of those recompose.
        if ((($changed & 17) ^ 16) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing calls are made only while a trace is recording, and the end call is guarded the
        // same way so starts and ends pair up.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(960483405, $changed, -1, "com.rentaria.elrelix.ui.screens.LinkInspectorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LinkInspectorScreen.kt:116)");
        }

        String url = (String) this.$urlFromOcr$delegate.getValue();

        // Each group remembers one callback. It is rebuilt when changedInstance reports a new view
        // model, or when the slot still holds Composer.Companion.getEmpty() on first composition;
        // otherwise it is reused.
        composer.startReplaceableGroup(-1902490185);
        LinkInspectorViewModel linkInspectorViewModel = this.$viewModel;
        boolean viewModelChanged = composer.changedInstance(linkInspectorViewModel);
        Object rememberedUrlChange = composer.rememberedValue();
        if (viewModelChanged || rememberedUrlChange == Composer.Companion.getEmpty()) {
            rememberedUrlChange = new LinkInspectorInputLambda(linkInspectorViewModel, 1);
            composer.updateRememberedValue(rememberedUrlChange);
        }
        Function1 onUrlChange = (Function1) rememberedUrlChange;
        composer.endReplaceableGroup();

        composer.startReplaceableGroup(-1902487967);
        Context context = this.$context;
        // The non-short-circuit | makes both changedInstance calls run every time, so the composer
        // sees the same sequence of checks whether or not the context changed.
        boolean contextChanged = composer.changedInstance(context) | composer.changedInstance(linkInspectorViewModel);
        Object rememberedCameraClick = composer.rememberedValue();
        if (contextChanged || rememberedCameraClick == Composer.Companion.getEmpty()) {
            rememberedCameraClick = new ContextActionLambda(7, context, linkInspectorViewModel);
            composer.updateRememberedValue(rememberedCameraClick);
        }
        Function0 onCameraClick = (Function0) rememberedCameraClick;
        composer.endReplaceableGroup();

        composer.startReplaceableGroup(-1902475849);
        boolean viewModelChanged2 = composer.changedInstance(linkInspectorViewModel);
        Object rememberedPasteClick = composer.rememberedValue();
        if (viewModelChanged2 || rememberedPasteClick == Composer.Companion.getEmpty()) {
            rememberedPasteClick = new LinkInspectorActionLambda(linkInspectorViewModel, 0);
            composer.updateRememberedValue(rememberedPasteClick);
        }
        Function0 onPasteClick = (Function0) rememberedPasteClick;
        composer.endReplaceableGroup();

        composer.startReplaceableGroup(-1902473898);
        boolean viewModelChanged3 = composer.changedInstance(linkInspectorViewModel);
        Object rememberedAnalyzeClick = composer.rememberedValue();
        if (viewModelChanged3 || rememberedAnalyzeClick == Composer.Companion.getEmpty()) {
            rememberedAnalyzeClick = new LinkInspectorActionLambda(linkInspectorViewModel, 1);
            composer.updateRememberedValue(rememberedAnalyzeClick);
        }
        Function0 onAnalyzeClick = (Function0) rememberedAnalyzeClick;
        composer.endReplaceableGroup();

        // Progress and status are taken from the same LinkInspectorUiState value.
        boolean isExtracting = (Boolean) this.$isExtracting$delegate.getValue();
        State inputState = this.$urlInputState$delegate;
        // The AI flag is true only when the delivery mode is the AnalysisMode.AI constant; any
        // other mode, or null, yields false.
        LinkInspectorComponents.showPremiumUrlInput(
                url,
                onUrlChange,
                onCameraClick,
                onPasteClick,
                onAnalyzeClick,
                isExtracting,
                ((LinkInspectorUiState) inputState.getValue()).progress,
                ((LinkInspectorUiState) inputState.getValue()).statusMessage,
                (AnalysisMode) this.$inputDeliveryMode$delegate.getValue() == AnalysisMode.AI,
                composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
