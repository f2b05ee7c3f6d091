/*
 * Supplies the content of a button row as a lambda that shows one caller-given string in white,
 * bold, at 18 sp. The erased invoke unboxes the change flags and forwards to the typed Composable
 * invoke. That invoke skips when allowed and wraps the text in trace events only while tracing is
 * on.
 */
package elrelix;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonTextContent implements Function3 {
    /**
     * Set once in the constructor and read on each recomposition, so showing a different label
     * needs a new instance.
     */
    public final String text;

    public ButtonTextContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope $this$Button, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(492510207, i, -1, "com.examplecorp.elrelix.kid.BigChoiceButton.<anonymous> (KidAcademyScreen.kt:121)");
        }
        // ColorKt.Color takes a packed ARGB long, and 0xFFFFFFFF gives fully opaque white.
        TextKt.Text__4IGK_g(this.text, null, ColorKt.Color(0xFFFFFFFFL), TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
