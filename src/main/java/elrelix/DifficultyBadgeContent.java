/*
 * Draws a difficulty badge's text as a Compose lambda object. The label, colour and compact flag
 * are captured at construction and read each time the lambda runs; the flag chooses the font size
 * and the padding.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DifficultyBadgeContent implements Function2 {
    public final boolean compact;
    public final String label;
    public final long textColor;

    public DifficultyBadgeContent(boolean compact, String label, long textColor) {
        this.compact = compact;
        this.label = label;
        this.textColor = textColor;
    }

    /**
     * Bridge for the generic Function2 call: it casts the composer, unboxes the changed flags,
     * delegates to the typed overload and returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer reports it can skip, the whole
        // group is skipped without drawing anything.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are both guarded by the same check, so tracing costs nothing when no
        // trace is running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(512319572, changed, -1, "com.example.elrelix.ui.screens.DifficultyBadge.<anonymous> (LibraryScreen.kt:981)");
        }
        boolean compact = this.compact;
        // The compact badge uses smaller text and tighter padding
        long sp = TextUnitKt.getSp(compact ? 10 : 11);
        FontWeight medium = FontWeight.Companion.getMedium();
        // Example: compact gives 10sp text with padding 6 and 2; otherwise the text is 11sp with
        // padding 8 and 3. Both sizes use medium weight and the captured colour.
        Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, compact ? 6 : 8, compact ? (float) 2 : 3);
        TextKt.Text__4IGK_g(this.label, modifier, this.textColor, sp, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x00030000, 0, 131024);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }


}
