/*
 * Composes the chip's label as one Text of the given string, with all other Text parameters left
 * at their defaults. The generic invoke unboxes the composer and changed flags and passes them to
 * the typed invoke, which may skip and which wraps the Text in optional trace events.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Label of the elder home's status chip when a text is given.
 */
public final class ChipLabelContent implements Function2 {
    public final String text;

    public ChipLabelContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When the low bits of changed report no change and the composer allows skipping, the
        // previous label stays and no Text is composed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1553101786, changed, -1, "com.rentaria.elrelix.elder.ElderHomeScreen.<anonymous>.<anonymous> (ElderHomeScreen.kt)");
        }
        TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
