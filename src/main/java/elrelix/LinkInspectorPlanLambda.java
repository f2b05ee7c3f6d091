/*
 * Renders one fixed line of text as a stateless Compose lambda. A single shared INSTANCE is
 * created at class load and reused wherever the lambda is passed.
 */
package elrelix;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinkInspectorPlanLambda implements Function2 {
    /**
     * Created eagerly in the static block; the class has no instance fields, so one object serves
     * every caller.
     */
    public static final LinkInspectorPlanLambda INSTANCE;

    static {
        INSTANCE = new LinkInspectorPlanLambda();
    }


    /**
     * Generic entry point: it casts and unboxes the arguments, delegates to the typed overload and
     * returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    @androidx.compose.runtime.Composable
    @androidx.compose.runtime.ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // XOR with 2 gives zero only when the low two bits equal 2. Only then may a skipping
        // composer jump to the group end.
        if (((changed & 3) ^ 2) == 0) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }

        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-2122774111, changed, -1, "com.example.elrelix.ui.screens.ComposableSingletons$LinkInspectorScreenKt.lambda-8.<anonymous> (LinkInspectorScreen.kt:607)");
        }
        // The text is padded 12 and 6, set at 12sp in semibold, and coloured with the accent from
        // LinkInspectorComponents.
        TextKt.Text__4IGK_g("\uD83D\uDC8E Plus'a yükseltin \u2192 Sınırsız AI analiz",
                PaddingKt.padding_VpY3zN4(Modifier.Companion, 12, 6), LinkInspectorComponents.getAccentColor(),
                TextUnitKt.getSp(12), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

}
