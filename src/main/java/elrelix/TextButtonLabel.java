/*
 * Singleton Compose lambda that supplies a TextButton's content: one fixed bold label drawn in
 * RegisterScreenKt.accentColor, with no modifier or font size given.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

public final class TextButtonLabel implements ap1 {
    public static final TextButtonLabel INSTANCE = new TextButtonLabel();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(qy3 buttonScope, Composer composer, int i) {
        q52.j(buttonScope, "$this$TextButton");
        // Mask 17 tests bits 0 and 4 of the change flags: i = 16 lets a skipping composer jump to
        // the group end, while i = 17 or i = 0 redraws.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2061177780, i, -1, "com.acme.elrelix.ui.screens.auth.ComposableSingletons$RegisterScreenKt.lambda-4.<anonymous> (RegisterScreen.kt:450)");
        }
        fu4.Text__4IGK_g("Giri\u015f Yap", null, RegisterScreenKt.accentColor, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Generic entry point reached through ap1; it casts the scope and composer, unboxes the flags
     * and returns l25.a.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((qy3) obj, (Composer) obj2, ((Number) obj3).intValue());
        return l25.a;
    }
}
