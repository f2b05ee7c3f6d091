/*
 * Supplies the content row of a button: a filled report icon of size 18, a spacer 6 wide and a
 * text label, emitted in that order inside the button's RowScope. A single static instance is
 * exposed. The row is re-emitted only when the change flags or the composer's skipping state
 * require it.
 */
package elrelix;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ReportKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class IconButtonContent2 implements Function3 {
    public static final IconButtonContent2 INSTANCE = new IconButtonContent2();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope weightModifiers, Composer composer, int i) {
        // A null RowScope receiver fails here, before any content is emitted.
        Intrinsics.checkNotNullParameter(weightModifiers, "$this$Button");
        // Emission happens unless the flags masked with 17 equal 16 and the composer allows
        // skipping; in that case skipToGroupEnd keeps the previous content.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1854922555, i, -1, "com.example.elrelix.ui.screens.ComposableSingletons$SecurityCenterScreenKt.lambda-13.<anonymous> (SecurityCenterScreen.kt:665)");
            }
            // The icon has no content description, so the label beside it carries the meaning.
            IconKt.Icon_ww6aTOc(ReportKt.getReport(Icons.Filled.INSTANCE), null, SizeKt.size_3ABfNKs(Modifier.Companion, 18), 0L, composer, 432, 8);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, 6), composer, 6);
            TextKt.Text__4IGK_g("Dolandırıcı", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
