package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Content of the outlined sign-in button: a bold "G" mark followed by a medium-weight label, both
 * drawn in white.
 */
public final class ButtonContentLambda2 implements ComposableFunction3 {
    public static final ButtonContentLambda2 INSTANCE = new ButtonContentLambda2();

    @Override // elrelix.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((WeightModifiers) obj, (Composer) obj2, ((Number) obj3).intValue());
        return l25.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(WeightModifiers weightModifiers, Composer composer, int i) {
        q52.j(weightModifiers, "$this$OutlinedButton");
        // Skips recomposition when the change flags report nothing new and the composer can skip.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-464948977, i, -1, "com.rentaria.elrelix.ui.screens.auth.ComposableSingletons$LoginScreenKt.lambda-2.<anonymous> (LoginScreen.kt:360)");
        }
        // The mark uses a fixed 20.sp, while the label size comes from spacedTextSize with 12.
        long sp = TextUnitKt.getSp(20);
        FontWeight.Companion companion = FontWeight.Companion;
        // The trailing integer flags belong to this exact argument list, so change them together
        // with the arguments.
        fu4.Text__4IGK_g("G", null, Color.Companion.getWhite_0d7_KjU(), sp, null, companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
        long labelSize = ComposeHelpers.spacedTextSize(12, Modifier.Companion_2, composer, 6, 15);
        fu4.Text__4IGK_g("Google ile Giriş Yap", null, Color.Companion.getWhite_0d7_KjU(), labelSize, null, companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
