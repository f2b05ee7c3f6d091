/*
 * Stateless button content that draws one fixed text label. The three-argument invoke unboxes the
 * changed flags and passes them to the typed invoke, which does the drawing.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class FamilyPairingDoneText implements ComposableFunction3 {
    public static final FamilyPairingDoneText INSTANCE = new FamilyPairingDoneText();

    @Override // elrelix.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ButtonScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ButtonScope buttonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // When the changed mask matches the skip pattern and the composer is skipping, the group
        // is skipped and no text is emitted.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events are written only while tracing is active, and each start is paired with the
        // end below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1071896350, i, -1, "com.rentaria.elrelix.ui.screens.family.ComposableSingletons$FamilyPairingScreenKt.lambda-2.<anonymous> (FamilyPairingScreen.kt:110)");
        }
        // Only the text is given; every other argument takes its default, so colour, size and
        // style come from the surroundings.
        TextKt.Text__4IGK_g("Tamamlandı — devam", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
