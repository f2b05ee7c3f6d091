/*
 * Shows how many links were captured as bold 12sp text in the high-risk color, inside a Compose
 * content lambda. The boxed invoke unboxes the composer and change flags, calls the typed invoke
 * and returns Unit.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AIThreatsCountText implements Function2 {
    public final List links;

    public AIThreatsCountText(List links) {
        this.links = links;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // The body is skipped only when the low two bits of $changed equal 2 and the composer
        // reports that it may skip; otherwise the text is emitted again.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1919618428, $changed, -1, "com.example.elrelix.ui.screens.AIThreatsCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LinkInspectorScreen.kt:794)");
            }

            // The count is read from the list on every run, so an empty list shows 0.
            String count = String.valueOf(this.links.size());
            // Padding of 10 and 4 surrounds the number.
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, 10, 4);
            long fontSize = TextUnitKt.getSp(12);
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g(count, modifier, LinkInspectorComponents.getHighRiskColor(), fontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200112, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }
}
