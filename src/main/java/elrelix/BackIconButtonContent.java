/*
 * Composable slot lambda that draws one icon button; a click runs the Function0 given at
 * construction, and the button's content is the shared BackIconComposable.
 */
package elrelix;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top-bar slot for the phishing alerts screen and the app scanner. It shows an icon button that
 * calls onNavigateBack.
 */
public final class BackIconButtonContent implements Function2 {
    /**
     * Click handler passed as-is to IconButton; it is not null-checked here.
     */
    public final Function0 $onNavigateBack;

    public BackIconButtonContent(Function0 clickAction) {
        this.$onNavigateBack = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer composer, int i) {
        // With the low two bits equal to 2 and a skipping composer, the button is not recomposed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1860052004, i, -1, "com.rentaria.elrelix.ui.screens.PhishingAlertsScreen.<anonymous>.<anonymous> (FeatureScreens.kt:38)");
        }
        // Default mask 30 sets bits 1 to 4, so modifier, enabled, colors and interactionSource
        // take IconButton's own defaults, and the null and false values in those positions are not
        // used.
        IconButtonKt.IconButton(this.$onNavigateBack, null, false, null, null, BackIconComposable.INSTANCE, composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
