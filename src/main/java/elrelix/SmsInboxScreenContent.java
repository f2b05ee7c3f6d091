/*
 * Composable that draws an icon button whose click runs the stored back callback and whose content
 * is the shared back icon.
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

public final class SmsInboxScreenContent implements Function2 {
    /**
     * Back action that the icon button invokes when clicked.
     */
    public final Function0 $onBackClick;

    public SmsInboxScreenContent(Function0 function0) {
        this.$onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips the whole body when the flags show no change and the composer is skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2101799357, i, -1, "com.rentaria.elrelix.ui.screens.SmsInboxScreen.<anonymous>.<anonymous> (FeatureScreens.kt:217)");
        }
        Function2 lambda3 = BackIconComposable.INSTANCE;
        // Only the click callback and the content are given. The other parameters are null or
        // false, and the trailing flags tell the button which defaults to apply.
        IconButtonKt.IconButton(this.$onBackClick, null, false, null, null, lambda3, composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
