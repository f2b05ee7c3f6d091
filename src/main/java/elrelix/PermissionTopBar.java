/*
 * Acts as a composable slot that emits a top app bar. The untyped invoke unboxes the composer and
 * the changed flags and forwards them to the typed invoke. The typed invoke either skips or builds
 * the bar between optional trace markers.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top app bar content. The title is the shared permissionTitle singleton, and the navigation
 * icon is a PermissionNavigationIcon built around $content.
 */
public final class PermissionTopBar implements Function2 {
    public final Function0 $content;

    public PermissionTopBar(Function0 content) {
        this.$content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skipped when the low two changed bits equal 2 and the composer allows skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1331261315, i, -1, "com.rentaria.elrelix.ui.screens.PermissionScreen.<anonymous> (PermissionScreen.kt:73)");
            }
            // Wraps the icon, which receives $content, in a composableLambda under a fixed key, so
            // it can be passed as the bar's navigation slot.
            ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(composer, 1601330423, true, new PermissionNavigationIcon(this.$content));
            Function2 title = PermissionScreenKt.permissionTitle;
            // topAppBarColors is given three explicit colours, and the remaining arguments are
            // left as 0L or null.
            AppBarKt.TopAppBar(title, null, (Function2) composableLambda, null, null, TopAppBarDefaultsKt.topAppBarColors_zjMxDiM(ColorKt.Color(4279049002L), 0L, ColorKt.Color(4294967295L), ColorKt.Color(4294967295L), 0L, composer, 3462, 18), null, composer, 390, 90);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
