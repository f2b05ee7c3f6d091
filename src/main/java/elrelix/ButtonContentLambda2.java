/*
 * Draws the row content of an outlined button: a bold white "G" mark, a spacer and a medium-weight
 * white text label. It is a stateless singleton reached through INSTANCE and runs as a composable
 * over RowScope with the Compose changed bits.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonContentLambda2 implements Function3 {
    public static final ButtonContentLambda2 INSTANCE = new ButtonContentLambda2();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope weightModifiers, Composer composer, int i) {
        // The RowScope receiver must be non-null; a null throws at once, before anything is
        // composed.
        Intrinsics.checkNotNullParameter(weightModifiers, "$this$OutlinedButton");
        // When the masked changed bits equal 16 and skipping is allowed, the text and spacer from
        // the last composition stay in place and nothing below runs.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-464948977, i, -1, "com.rentaria.elrelix.ui.screens.auth.ComposableSingletons$LoginScreenKt.lambda-2.<anonymous> (LoginScreen.kt:360)");
        }
        // The mark uses a fixed 20.sp; a 12 dp spacer follows it, then the label at 15.sp.
        long sp = TextUnitKt.getSp(20);
        // One FontWeight.Companion serves both texts: bold for the mark and medium for the label.
        FontWeight.Companion companion = FontWeight.Companion;
        TextKt.Text__4IGK_g("G", null, ColorKt.Color(0xFFFFFFFF), sp, null, companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, 12), composer, 6); long labelSize = TextUnitKt.getSp(15);
        TextKt.Text__4IGK_g("Google ile Giriş Yap", null, ColorKt.Color(0xFFFFFFFF), labelSize, null, companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
