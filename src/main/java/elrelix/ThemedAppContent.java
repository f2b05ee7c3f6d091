/*
 * Composable body of the app theme that renders MainScreenHost for the stored MainActivity unless
 * Compose lets it skip.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rentaria.elrelix.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the app theme: the startup gate and the screens behind it (MainScreenHost).
 */
public final class ThemedAppContent implements Function2 {
    public final MainActivity $activity;

    public ThemedAppContent(MainActivity mainActivity) {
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
        // Skips only when the low two bits equal 2 (no changed inputs) and the composer allows
        // skipping. For example, i = 6 gives 6 & 3 = 2, so a skipping composer jumps to the group
        // end, while i = 0 always composes.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            new MainScreenHost(this.$activity).invoke(composer, 0);
            return;
        }
        composer.skipToGroupEnd();
    }
}
