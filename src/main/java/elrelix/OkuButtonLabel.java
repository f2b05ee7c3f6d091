/*
 * Draws the "Oku" label inside a TextButton's row as 13 sp medium-weight text in the shared accent
 * blue color. One shared instance serves every use, since the label has no inputs of its own.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// "Oku" buton etiketi: TextButton içindeki Text
public final class OkuButtonLabel implements Function3 {
    public static final OkuButtonLabel INSTANCE = new OkuButtonLabel();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope weightModifiers, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(weightModifiers, "$this$TextButton");
        // When changed masked with 17 equals exactly 16 and the composer allows skipping, the
        // previous output is kept and nothing is drawn again.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events are emitted only while a composition trace is running, and the end call is
        // guarded the same way.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-528936436, changed, -1, "com.brightpath.elrelix.ui.screens.auth.ComposableSingletons$AgreementsApprovalScreenKt.lambda-3.<anonymous> (AgreementsApprovalScreen.kt:263)");
        }
        TextKt.Text__4IGK_g("Oku", null, AgreementScreens.accentBlue, TextUnitKt.getSp(13), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
