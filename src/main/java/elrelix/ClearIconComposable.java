/*
 * Singleton composable lambda that draws the filled Clear icon with the content description
 * "Temizle" and the icon tint from LinkInspectorComponents.getIconTint(). The typed invoke does
 * the drawing, wrapped in trace events when tracing is on. The Object-typed invoke unboxes the
 * Function2 arguments and forwards them to it.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearIconComposable implements Function2 {
    /**
     * Komponent (ComposableSingleton)
     */
    public static final ClearIconComposable INSTANCE = new ClearIconComposable();

    /** Fonksiyonun nihai implementasyonu */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Drawing is skipped only when the low two bits of $changed equal 2 and the composer
        // allows skipping. For example, a mask of 2 while skipping leaves the icon in place, while
        // a mask of 0 or 3 draws it again.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2041247674, $changed, -1, "com.rentaria.elrelix.ui.screens.ComposableSingletons$LinkInspectorScreenKt.lambda-6.<anonymous> (LinkInspectorScreen.kt:462)");
            }

            IconKt.Icon_ww6aTOc(ClearKt.getClear(Icons.Filled.INSTANCE), "Temizle", null, LinkInspectorComponents.getIconTint(), $composer, 3120, 4);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts the composer and unboxes the change mask from any Number, so a first argument that
        // is not a Composer throws ClassCastException.
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

}
