package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class LibraryIconLambda implements TwoArgFunction {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final LibraryIconLambda INSTANCE = new LibraryIconLambda();

@Override
public final Object invoke(Object o, Object o1) {
    invoke((Composer) o, ((Number) o1).intValue());
    return UnitResult.INSTANCE;
}

@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
public final void invoke(Composer composer, int i) {
    // When the composer allows skipping and the flags report no change, the whole body is skipped.
    if ((i & 3) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd();
    } else {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-82626458, i, -1, "com.example.elrelix.ui.screens.ComposableSingletons$LibraryScreenKt.lambda-7.<anonymous> (LibraryScreen.kt:435)");
        }
        // Draws LibraryIconVector in ColorPalette.iconColor. The two null arguments leave those
        // parameters unset.
        IconComposables.Icon_ww6aTOc(LibraryIconVector.get(), null, null, ColorPalette.iconColor, composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
}
