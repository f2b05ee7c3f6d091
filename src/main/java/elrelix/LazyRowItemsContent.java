/*
 * Composable item content that shows the given articles as a horizontal LazyRow, with content
 * padding derived from 20 dp and a remembered spacing helper. The row's content lambda is built
 * from articles and selectedArticleState and then remembered. It is recreated only when a
 * different articles list instance arrives, so recompositions with the same list reuse it.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;

import java.util.List;

public final class LazyRowItemsContent implements ComposableFunction3 {

    public final List articles;
    public final MutableState selectedArticleState;

    public LazyRowItemsContent(List list, MutableState mutableState) {
        this.articles = list;
        this.selectedArticleState = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ListItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return UnitResult.VALUE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ListItemScope LazyRow, Composer composer, int i) {
        NullChecks.checkNotNullParameter(LazyRow, "$this$item");
        // The body is skipped only when i & 17 equals 16 and the composer is in skipping mode. Any
        // other flag combination runs the body.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1560203824, i, -1,
                    "com.rentaria.elrelix.ui.screens.LibraryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:211)");
        }
        ContentPadding contentPadding = androidx.compose.foundation.layout.b.a(Dp.constructor_impl(20), 2);
        HorizontalArrangement horizontal = ArrangementDefaults.horizontal;
        AlignmentControlHelper alignmentcontrolhelper =
                BoxLayouts.rememberSpacing(14, composer, -2140693859);
        List list = this.articles;
        boolean changedInstance = composer.changedInstance(list);
        Object objE = composer.rememberedValue();
        // The comparison is by identity, so a new list object with the same contents still
        // rebuilds the row content. Empty marks the first composition.
        if (changedInstance || objE == Composer.Companion_2.getEmpty()) {
            objE = new LazyRowContentLambda(list, selectedArticleState, 0);
            composer.updateRememberedValue(objE);
        }
        BooleanCallback rowContent = (BooleanCallback) objE;
        // This end has no matching start in this method, so the group it closes must already be
        // open when this line runs. Keep it after the calls above when reordering.
        composer.endReplaceableGroup();
        // Only the padding, the spacing helper and rowContent are supplied. The other positions
        // are passed as null or false, and the two trailing integers go through unchanged.
        LazyLists.LazyRow(
                null,
                null,
                contentPadding,
                false,
                alignmentcontrolhelper,
                null,
                null,
                false,
                rowContent,
                composer,
                24960,
                235);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
