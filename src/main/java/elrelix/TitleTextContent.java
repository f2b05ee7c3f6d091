/*
 * Supplies a Composable content lambda that passes one string to fu4.Text__4IGK_g in white,
 * semibold, at 18 sp. The erased two-argument invoke unboxes the change flags, forwards them to
 * the typed invoke, and returns l25.a.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class TitleTextContent implements xo1 {
    public final String text;

    public TitleTextContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return l25.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // The body runs unless the flags masked with 3 equal exactly 2 and the composer can skip.
        // When it is skipped, skipToGroupEnd runs instead so the group still closes.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-893217735, i, -1, "com.examplecorp.elrelix.ui.screens.auth.AgreementViewerScreen.<anonymous>.<anonymous>.<anonymous> (AgreementViewerScreen.kt:72)");
            }
            fu4.Text__4IGK_g(this.text, null, Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(18), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
