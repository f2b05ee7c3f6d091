package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

public final class AgreementsButtonLambda implements ap1 {
    /**
     * Holds no state, so this one shared instance serves every call.
     */
    public static final AgreementsButtonLambda INSTANCE = new AgreementsButtonLambda();

    public AgreementsButtonLambda() {
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((qy3) scope, (Composer) composer, ((Number) changed).intValue());
        return l25.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(qy3 $this$Button, Composer composer, int i) {
        q52.j($this$Button, "$this$Button");
        // Skips only when bit 16 is set without bit 1 and the composer allows skipping.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1254604166, i, -1, "com.examplecorp.elrelix.ui.screens.auth.ComposableSingletons$AgreementsApprovalScreenKt.lambda-1.<anonymous> (AgreementsApprovalScreen.kt:188)");
        }
        ImageVector icon = x30.a();
        Modifier.Companion companion = Modifier.Companion;
        // 20 dp icon with a null content description, so the label beside it carries the meaning.
        ay1.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.c.i(companion, Dp.constructor_impl(20)), 0L, composer, 432, 8);
        // The trailing integers are change and default masks for this argument list; edit them
        // with it.
        fu4.Text__4IGK_g("Kabul Et ve Devam Et", null, 0L, ComposeHelpers.spacerWithSp(8, companion, composer, 6, 16), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
