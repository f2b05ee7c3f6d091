/*
 * Composable top-bar content for the premium screen. It draws a TopAppBar with a fixed title, a
 * navigation icon that runs onBack, and action content built from the view model. The two-argument
 * invoke unboxes the composer and flags and delegates to the typed overload.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.rentaria.elrelix.ui.viewmodel.PremiumViewModel;

public final class PremiumScreenContent implements Function2 {
    public final ClickAction onBack;
    public final PremiumViewModel viewModel;

    public PremiumScreenContent(ClickAction clickAction, PremiumViewModel premiumViewModel) {
        this.onBack = clickAction;
        this.viewModel = premiumViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When i & 3 equals 2 and the composer reports skipping, the body is skipped and the bar
        // is not emitted again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace markers are emitted only while tracing is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-763048818, i, -1, "com.rentaria.elrelix.ui.screens.PremiumScreen.<anonymous> (PremiumScreen.kt:81)");
        }
        // The title is the shared PremiumScreenLambdas.topBarTitle. The icon and actions wrap
        // onBack and viewModel in composableLambda with tracking on, so they are composed inside
        // the bar's own slots. The null arguments leave the remaining bar parameters unset.
        SpamCheckRunner.TopAppBar(PremiumScreenLambdas.topBarTitle, null, ComposableLambdaKt.composableLambda(composer, -1052094508, true, new PremiumNavigationIcon(this.onBack)), ComposableLambdaKt.composableLambda(composer, 1100084413, true, new PremiumTopBarActions(this.viewModel)), null, null, null, composer, 3462, 114);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
