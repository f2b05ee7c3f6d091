/*
 * Stateless lazy list item that renders a fixed title in semibold weight with the theme's
 * titleMedium style. The object-typed invoke unboxes its arguments and calls the typed overload.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SecurityCenterHeaderItem implements Function3 {
    /**
     * Because it has no fields, one shared instance can serve every use.
     */
    public static final SecurityCenterHeaderItem INSTANCE = new SecurityCenterHeaderItem();

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, Composer composer, int i) {
        // The skip test masks bits 0 and 4: i=16 can skip if the composer allows it, while i=0 or
        // i=17 runs the body.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1016584670, i, -1, "com.example.elrelix.ui.screens.ComposableSingletons$SecurityCenterScreenKt.lambda-3.<anonymous> (SecurityCenterScreen.kt:147)");
        }
        // Typography is read from the current MaterialTheme through the composer, while the text
        // and weight are fixed.
        TextKt.Text__4IGK_g("Numara Sorgula & Bildir", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium(), composer, 196614, 0, 65502);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
