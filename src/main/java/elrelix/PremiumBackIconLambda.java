/*
 * Stateless composable lambda, shared through INSTANCE, that draws a back-arrow icon with content
 * description "Geri" and the default modifier and tint.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PremiumBackIconLambda implements TwoArgFunction {
    public static final PremiumBackIconLambda INSTANCE = new PremiumBackIconLambda();

    /**
     * Unboxes the composer and the change flags for the typed invoke and returns the Unit value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return UnitValue.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the low two flag bits equal 2, no input changed, and if the composer is skipping,
        // nothing is redrawn; otherwise the icon is emitted inside an optional trace.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(731992113, i, -1, "com.sampledev.elrelix.ui.screens.ComposableSingletons$PremiumScreenKt.lambda-2.<anonymous> (PremiumScreen.kt:85)");
            }
            // Only the content description is given; the trailing flags tell the icon to use its
            // defaults for the modifier and tint.
            IconComposables.Icon_ww6aTOc(ArrowBackIcons.getArrowBack(), "Geri", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
