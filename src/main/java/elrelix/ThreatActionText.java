/*
 * Composable content lambda that shows a threat's recommended action as one line of medium-weight
 * bodySmall text with 8 dp padding. The untyped invoke unboxes the composer and the changed mask,
 * then calls the typed invoke, which skips its work when Compose reports that nothing changed.
 */
package elrelix;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.rentaria.elrelix.engine.classifier.ClassifiedThreat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreatActionText implements Function2 {
    public final ClassifiedThreat $threat;

    public ThreatActionText(ClassifiedThreat threat) {
        this.$threat = threat;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer composer, int i) {
        // Under Compose's changed-flag convention, low bits equal to 2 with a skipping composer
        // mean the previous output is kept and no text is rebuilt.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-483477563, i, -1, "com.rentaria.elrelix.ui.screens.ThreatTierResultBox.<anonymous>.<anonymous>.<anonymous> (SecurityCenterScreen.kt:775)");
        }
        // String concatenation converts the action as String.valueOf does, so a null recommended
        // action is shown as the text null.
        String actionText = "" + this.$threat.getRecommendedAction();
        Modifier paddedModifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, 8);
        // Typography is read from the current MaterialTheme, so the text follows theme changes on
        // recomposition.
        TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
        TextKt.Text__4IGK_g(actionText, paddedModifier, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196656, 0, 65500);
        // Ends the trace only when the matching start above ran while tracing was active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
