/*
 * Exposes one stateless composable as a Kotlin two-argument function, so it can be passed wherever
 * a composable lambda slot is expected; each run emits a single filled back-arrow Icon.
 */
package elrelix;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton that draws the back arrow icon with the "Geri" content description: the
 * content of the back buttons of the top bars (BackIconButtonContent, the SMS inbox).
 */
public final class BackIconComposable implements Function2 {
    public static final BackIconComposable INSTANCE = new BackIconComposable();

    @Override
    public final Object invoke(Object o, Object o1) {
        // The generic entry unboxes the change mask from its Number argument and always returns
        // Unit.
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // When the low two bits equal 2 and the composer is skipping, nothing this group reads has
        // changed, so drawing the icon again is skipped.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-61375351, $changed, -1, "com.rentaria.elrelix.ui.screens.ComposableSingletons$AppScannerScreenKt.lambda-2.<anonymous> (AppScannerScreen.kt:93)");
            }

            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), "Geri", null, 0L, $composer, 48, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
