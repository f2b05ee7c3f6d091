/*
 * Singleton zero-argument composable that draws the bold white 12 sp label "VER", with padding
 * built from 16 and 8 dp. The typed invoke either emits the text, wrapped in trace events when
 * tracing is on, or skips to the end of its group. The Object-typed invoke unboxes the arguments
 * for xo1 callers and returns l25.INSTANCE. No state is kept between calls, so every invocation
 * depends only on the composer and the change mask it receives.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

public final class VersionTextComposable implements xo1 {
    /**
     * Komponent (ComposableSingleton)
     */
    public static final VersionTextComposable INSTANCE = new VersionTextComposable();

    /** Fonksiyonun nihai implementasyonu */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Skipping needs both conditions: the low two bits of $changed equal 2, and the composer
        // allows skipping. For example, a mask of 2 while skipping skips the text, while a mask of
        // 0 or 3 always emits it again.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1944174019, $changed, -1, "com.rentaria.elrelix.ui.screens.ComposableSingletons$PermissionScreenKt.lambda-8.<anonymous> (PermissionScreen.kt:431)");
            }

            // Only the text, modifier, color, font size and weight are set; every other argument
            // is a null, zero or false placeholder.
            fu4.Text__4IGK_g(
                    "VER",
                    androidx.compose.foundation.layout.b.j(
                            Modifier.Companion_2,
                            Dp.constructor_impl(16), Dp.constructor_impl(8)),
                    Color.Companion.getWhite_0d7_KjU(),
                    TextUnitKt.getSp(12),
                    null,
                    FontWeight.Companion.getBold(),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    200118,
                    0,
                    131024
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves the previously emitted text in place without re-running any of the Text call.
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts the composer and unboxes the mask from any Number before delegating.
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return l25.INSTANCE;
    }

}
