package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import com.rentaria.elrelix.R;

/**
 * Single shared header item for a lazy list. It shows the training_all_courses string in bold,
 * using typography style g.
 */
public final class TrainingCourseHeader implements ap1 {
    public static final TrainingCourseHeader INSTANCE = new TrainingCourseHeader();

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        invoke((cc2) o, (Composer) o1, ((Number) o2).intValue());
        return l25.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(cc2 LazyColumn, Composer composer, int i) {
        // Skipping depends only on the change flags in i and the composer's skipping state. The
        // LazyColumn receiver is never read.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-226899146, i, -1, "com.rentaria.elrelix.ui.screens.ComposableSingletons$TrainingScreenKt.lambda-1.<anonymous> (TrainingScreen.kt:165)");
            }
            // stringResource reads the current configuration, so the header follows locale changes
            // on recomposition.
            String s = StringResources_androidKt.stringResource(R.string.training_all_courses, composer, 0);
            TextStyle style = lv2.a.getTypography(composer, 0).g;
            // The explicit bold weight overrides whatever weight the style carries.
            fu4.Text__4IGK_g(s, androidx.compose.foundation.layout.b.j(Modifier.Companion, Dp.constructor_impl((float) 20), Dp.constructor_impl((float) 16)), 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196656, 0, 65500);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
