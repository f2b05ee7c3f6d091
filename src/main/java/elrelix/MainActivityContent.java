/*
 * Root composable content for MainActivity. It captures the activity and, when composed, places a
 * ThemedAppContent built from it inside ElrelixTheme. The two-argument invoke is the untyped entry
 * point, and it forwards to the typed Composer overload.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.rentaria.elrelix.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainActivityContent implements Function2 {
    public final MainActivity $activity;

    public MainActivityContent(MainActivity mainActivity) {
        this.$activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the low two flag bits equal 2 and the composer allows skipping, nothing was
        // reported as changed, so the whole body is skipped through skipToGroupEnd.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1156157246, i, -1, "com.rentaria.elrelix.MainActivity.onCreate.<anonymous> (MainActivity.kt:81)");
            }
            // The activity is wrapped in ThemedAppContent as a tracked composable lambda, which
            // ElrelixTheme renders as its content with both boolean arguments false.
            ElrelixThemes.ElrelixTheme(false, false, (Function2) ComposableLambdaKt.composableLambda(composer, 1055664209, true, new ThemedAppContent(this.$activity)), composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
