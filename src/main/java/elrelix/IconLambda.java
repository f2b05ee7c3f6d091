/*
 * Composable lambda with no captured state that draws a single check icon tinted with
 * AppColors.iconTint; the two-argument invoke unboxes the composer and flags and returns Unit so
 * it fits the BinaryFunction interface.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class IconLambda implements BinaryFunction {
    public static final IconLambda INSTANCE = new IconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer is skipping, the previous
        // output is kept and nothing is drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1423143355, changed, -1, "com.acmeapps.elrelix.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-13.<anonymous> (SettingsScreen.kt:435)");
        }
        IconComposables.Icon_ww6aTOc(CheckIcon.get(), null, null, AppColors.iconTint, composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
