/*
 * Supplies one shared, stateless composable that draws the auto-mirrored arrow-back icon, so it
 * can be passed wherever a composable slot is expected. The untyped invoke unboxes the composer
 * and the changed-flags int and forwards them to the typed invoke. The typed invoke either skips
 * or emits the icon between optional trace markers.
 */
package elrelix;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips re-emitting when the low two changed bits equal 2 and the composer allows
        // skipping, so the previously emitted icon stays in place.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(756685567, i, -1, "com.rentaria.elrelix.ui.screens.ComposableSingletons$SecurityCenterScreenKt.lambda-2.<anonymous> (SecurityCenterScreen.kt:123)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Geri", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
