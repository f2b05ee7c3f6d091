/*
 * Supplies the content of a button row as one shared lambda: the filled check-circle vector passed
 * to IconKt with a 20-unit size modifier, an 8-unit wide Spacer, then a hard-coded label at 16 sp
 * in semibold weight. The erased invoke unboxes its arguments and forwards to the typed Composable
 * invoke. That invoke may skip its body, and it brackets the emitted content with trace events
 * only while a trace is running.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementsButtonLambda implements Function3 {
    /**
     * Holds no state, so this single instance serves every call.
     */
    public static final AgreementsButtonLambda INSTANCE = new AgreementsButtonLambda();

    public AgreementsButtonLambda() {
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The change flags arrive boxed, so they are read through Number before the typed overload
        // runs, and the result is always Unit.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope $this$Button, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Skips only when the flags masked with 17 equal exactly 16 and the composer permits
        // skipping. skipToGroupEnd keeps the composer's group structure in step even though
        // nothing is emitted.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1254604166, i, -1, "com.examplecorp.elrelix.ui.screens.auth.ComposableSingletons$AgreementsApprovalScreenKt.lambda-1.<anonymous> (AgreementsApprovalScreen.kt:188)");
        }
        ImageVector icon = CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
        Modifier.Companion companion = Modifier.Companion;
        IconKt.Icon_ww6aTOc(icon, null, SizeKt.size_3ABfNKs(companion, 20), 0L, composer, 432, 8);
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, 8), composer, 6);
        TextKt.Text__4IGK_g("Kabul Et ve Devam Et", null, 0L, TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
