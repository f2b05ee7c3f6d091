/*
 * Composable lambda that draws a search bar icon button wired to the stored click callback. The
 * generic invoke unboxes the change flags and delegates to the typed one.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material3.IconButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchBarIconButton implements Function2 {
    public final Function0 onClick;

    public SearchBarIconButton(Function0 nodeFactory) {
        this.onClick = nodeFactory;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping. For example, i=2 can skip, while i=0 or i=3 runs the body.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2021165755, i, -1, "com.example.elrelix.ui.screens.LibrarySearchBar.<anonymous> (LibraryScreen.kt:442)");
        }
        // Only the callback and the shared icon content are supplied.
        IconButtonKt.IconButton(this.onClick, null, false, null, null, LibraryScreenLambdas.iconButtonContent, composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
