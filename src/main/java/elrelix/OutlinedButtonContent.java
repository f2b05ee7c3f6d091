/*
 * Supplies the content row of an outlined button: a filled check icon, a spacer 8 wide and a text
 * label, emitted in that order inside the button's RowScope. A single static instance is exposed.
 * The row is re-emitted only when the change flags or the composer's skipping state require it.
 */
package elrelix;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class OutlinedButtonContent implements Function3 {
    public static final OutlinedButtonContent INSTANCE = new OutlinedButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope weightModifiers, Composer composer, int i) {
        // A null receiver fails this check before anything is emitted.
        Intrinsics.checkNotNullParameter(weightModifiers, "$this$OutlinedButton");
        // When the flags masked by 17 equal 16 and skipping is allowed, skipToGroupEnd keeps the
        // earlier content instead.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-757953906, i, -1, "com.example.elrelix.ui.screens.ComposableSingletons$QuarantineScreensKt.lambda-13.<anonymous> (QuarantineScreens.kt:267)");
            }
            // No content description is given; the label beside the icon states the action.
            IconKt.Icon_ww6aTOc(CheckKt.getCheck(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, 8), composer, 6);
            TextKt.Text__4IGK_g("Güvenli İşaretle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
