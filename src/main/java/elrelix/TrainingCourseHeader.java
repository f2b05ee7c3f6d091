/*
 * Serves as a stateless lazy-list item body through one shared INSTANCE. The untyped invoke
 * unboxes the scope, the composer and the changed flags and forwards them to the typed invoke. The
 * typed invoke either skips or emits the header text.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.rentaria.elrelix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Single shared header item for a lazy list. It shows the training_all_courses string in bold,
 * using the title typography.
 */
public final class TrainingCourseHeader implements Function3 {
    public static final TrainingCourseHeader INSTANCE = new TrainingCourseHeader();

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        invoke((LazyItemScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope LazyColumn, Composer composer, int i) {
        // Skipped when bit 4 of the changed flags is set, bit 0 is clear and the composer allows
        // skipping.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-226899146, i, -1, "com.rentaria.elrelix.ui.screens.ComposableSingletons$TrainingScreenKt.lambda-1.<anonymous> (TrainingScreen.kt:165)");
            }
            // The text is resolved through the composer each time the body runs, rather than being
            // stored in the singleton.
            String s = StringResources_androidKt.stringResource(R.string.training_all_courses, composer, 0);
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleLarge();
            // The padding values 20 and 16 go to padding_VpY3zN4. The bold weight is passed on its
            // own next to the titleLarge style, and the 0L colour and size arguments are left for
            // the callee.
            TextKt.Text__4IGK_g(s, PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 20, (float) 16), 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196656, 0, 65500);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
