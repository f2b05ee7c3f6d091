/*
 * Stateless composable body, shared through INSTANCE, that draws the filled search icon for the
 * library screen. The generic invoke casts its arguments and returns Unit.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LibraryIconLambda implements Function2 {
    public static final LibraryIconLambda INSTANCE = new LibraryIconLambda();

@Override
public final Object invoke(Object o, Object o1) {
    invoke((Composer) o, ((Number) o1).intValue());
    return Unit.INSTANCE;
}

@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
public final void invoke(Composer composer, int i) {
    // When the bits of i under mask 3 equal 2 and the composer allows skipping, the group is
    // skipped and nothing is drawn. Otherwise drawing is wrapped in trace start and end calls that
    // run only while tracing.
    if ((i & 3) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd();
    } else {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-82626458, i, -1, "com.example.elrelix.ui.screens.ComposableSingletons$LibraryScreenKt.lambda-7.<anonymous> (LibraryScreen.kt:435)");
        }
        // Draws the search icon in the library's dim text colour. The two null arguments leave
        // those parameters unset.
        IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, LibraryScreenKt.getDimTextColor(), composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
}
