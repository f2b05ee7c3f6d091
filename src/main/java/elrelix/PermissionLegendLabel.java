/*
 * Draws a fixed bold white label at 9 sp, padded 6 dp horizontally and 2 dp vertically. The
 * two-argument invoke unboxes the changed flags and delegates to the typed invoke, which does the
 * drawing.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

public final class PermissionLegendLabel implements Function2 {
    public static final PermissionLegendLabel INSTANCE = new PermissionLegendLabel();

    @Override // elrelix.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // This lambda takes no receiver, so it checks a smaller mask. When that mask matches the
        // skip pattern and the composer is skipping, nothing is drawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while a trace is active, and each start is matched by the end below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1995004910, i, -1, "com.rentaria.elrelix.ui.screens.ComposableSingletons$PermissionScreenKt.lambda-7.<anonymous> (PermissionScreen.kt:395)");
        }
        long sp = TextUnitKt.getSp(9);
        FontWeight bold = FontWeight.Companion.getBold();
        long white_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
        // Colour, size and weight are passed directly, so they override the surrounding text
        // style. The remaining arguments keep their defaults.
        TextKt.Text__4IGK_g("GEREKLİ", PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(6), Dp.constructor_impl(2)), white_0d7_KjU, sp, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
