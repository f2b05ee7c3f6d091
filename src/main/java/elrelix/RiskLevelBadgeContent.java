/*
 * Composable badge body that draws a fixed label in a given colour, in bold, using the theme's
 * labelMedium style with 12 by 4 padding. The label and colour are captured at construction, so a
 * different badge needs a new instance. The generic invoke unboxes its arguments and delegates to
 * the typed one.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RiskLevelBadgeContent implements Function2 {
    public final String label;
    /**
     * Packed Compose colour value, passed straight to Text as the text colour.
     */
    public final long color;

    public RiskLevelBadgeContent(String label, long color) {
        this.label = label;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer composer, int n) {
        // Bits under mask 3 equal to 2 mean nothing changed; if the composer can skip, the earlier
        // output is kept.
        if ((n & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(117417204, n, -1, "com.rentaria.elrelix.ui.components.RiskLevelBadge.<anonymous> (CommonComponents.kt:213)");
            }
            // 12 horizontal and 4 vertical padding around the text.
            Modifier modifier = elrelix.PaddingKt.padding_VpY3zN4(Modifier.Companion, 12.0f, 4.0f);
            // Typography is read from the theme during composition, so a theme change restyles the
            // badge.
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelMedium();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // The explicit colour and bold weight take precedence over the values in textStyle.
            TextKt.Text__4IGK_g(this.label, modifier, this.color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
