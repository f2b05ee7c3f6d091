/*
 * Draws the inside of an outlined back button: an arrow-back icon, an 8 dp gap, then the label
 * text, placed in the button's row scope. The untyped three-argument invoke casts its arguments
 * and calls the composable invoke, which emits the three elements in that order and returns
 * nothing to the caller beyond the Unit value.
 */
package elrelix;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BackButtonContent implements Function3 {
    /**
     * Label shown after the icon, passed to Text with every other parameter left at its default.
     */
    public final String $label;

    public BackButtonContent(String str) {
        this.$label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope weightModifiers, Composer composer, int marker) {
        Intrinsics.checkNotNullParameter(weightModifiers, "$this$OutlinedButton");
        // When the change flags masked with 17 equal 16 (bit 4 set, bit 0 clear) and the composer
        // allows skipping, the earlier output is reused and nothing is emitted.
        if ((marker & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are paired, and both run only while a trace is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1560755101, marker, -1, "com.example.elrelix.ui.screens.OnboardingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnboardingScreens.kt:176)");
        }
        IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, 8), composer, 6);
        TextKt.Text__4IGK_g(this.$label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
