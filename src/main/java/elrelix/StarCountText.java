/*
 * Shows the current star count as the trailing text of a top app bar row, reading it from a
 * MutableState shared with its caller.
 */
package elrelix;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// ── StarCountText: Star count display ──
public final class StarCountText implements Function3 {
    public final MutableState countState;

    public StarCountText(MutableState mutableState) {
        this.countState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope weightModifiers, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(weightModifiers, "$this$TopAppBar");
        // Skips recomposition when the masked changed bits equal 16 and the composer allows
        // skipping.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1753703105, changed, -1, "com.brightpath.elrelix.kid.KidAcademyScreen.<anonymous>.<anonymous> (KidAcademyScreen.kt:43)");
        }
        // Reading the state here during composition makes this lambda recompose when the count
        // changes; a count of 5 shows "⭐ 5". The value must be a Number, since it is cast before
        // use.
        String starText = "⭐ " + ((Number) countState.getValue()).intValue();
        // Only the end side gets 16 of padding, keeping the text off the bar's edge.
        Modifier starModifier = PaddingKt.padding_qDBjuR0(Modifier.Companion, 0.0F, 0.0F, (float) 16, 0.0F);
        // The count is drawn at 22 sp, with every other text setting left at its default.
        TextKt.Text__4IGK_g(starText, starModifier, 0, TextUnitKt.getSp(22), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
