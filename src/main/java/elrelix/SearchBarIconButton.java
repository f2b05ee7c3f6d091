package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SearchBarIconButton implements Function2 {
    public final NodeFactory onClick;

    public SearchBarIconButton(NodeFactory nodeFactory) {
        this.onClick = nodeFactory;
    }

    /**
     * Bridges the generic call to the typed overload and always returns Unit.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the changed bits report no change and the composer allows skipping, the whole group
        // is skipped.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2021165755, i, -1, "com.example.elrelix.ui.screens.LibrarySearchBar.<anonymous> (LibraryScreen.kt:442)");
        }
        // The icon button calls onClick and uses the shared icon content.
        IconButtons.IconButton(this.onClick, null, false, null, null, LibraryScreenLambdas.iconButtonContent, composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
