/*
 * Composable lambda that renders a small text label for one course item. A locked item shows a
 * localized locked string in a muted color. Any other item shows its own label in its first
 * gradient color. The generic two-argument invoke casts the Composer and the change flags, then
 * forwards them to the typed overload.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.rentaria.elrelix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CourseItemLabel implements Function2 {
    public final CourseItem course;

    public CourseItemLabel(CourseItem course) {
        this.course = course;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer composer, int i) {
        CourseItem item = this.course;
        boolean locked = item.isLocked;
        // When the low two flag bits equal 2, the inputs are unchanged; if the composer also
        // allows skipping, the previous output is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1827721199, i, -1, "com.exampleco.elrelix.ui.screens.CourseListItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TrainingScreen.kt:536)");
        }
        // The string resource is looked up only in the locked branch, so the choice sits in its
        // own replaceable group to keep the surrounding composition slots stable.
        composer.startReplaceableGroup(69650242);
        String stringResource = locked ? StringResources_androidKt.stringResource(R.string.training_locked, composer, 0) : item.label;
        composer.endReplaceableGroup();
        MaterialTheme appTheme = MaterialTheme.INSTANCE;
        TextStyle textStyle = appTheme.getTypography(composer, 0).getLabelSmall();
        composer.startReplaceableGroup(69659491);
        // Unlocked items read entry 0 of gradientColors, so that list must not be empty.
        long color = locked ? TrainingScreenKt.mutedText(appTheme.getColorScheme(composer, 0)) : TrainingScreenKt.colorOf(item.gradientColors.get(0));
        composer.endReplaceableGroup();
        // The label is padded 6 horizontally and 2 vertically and uses the theme's small label
        // style.
        TextKt.Text__4IGK_g(stringResource, PaddingKt.padding_VpY3zN4(Modifier.Companion, 6, 2), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
