/*
 * Renders one lazy-list row. For index i it takes the Article at that position and remembers a
 * click action bound to that article and selectedArticleState. It then passes both to
 * LibraryScreenKt.showQuickStart. The click action is rebuilt only when a different article
 * instance arrives, so unchanged rows keep the same callback across recompositions.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class LazyItemContent extends ArityLambda
        implements ComposableFunction4 {
    final List items;
    final MutableState selectedArticleState;

    public LazyItemContent(List list, MutableState mutableState) {
        super(4);
        this.items = list;
        this.selectedArticleState = mutableState;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((ListItemScope) scope, ((Number) index).intValue(), (Composer) composer,
                ((Number) changed).intValue());
        return UnitResult.VALUE;
    }

    @Composable
    public final void invoke(ListItemScope lazyItemScope, int i, Composer composer, int i2) {
        int compChanged;
        // When the scope bits (mask 14) are unset, the composer is asked, and 4 (changed) or 2
        // (same) is recorded in that slot.
        if ((i2 & 14) == 0) {
            compChanged = (composer.changed(lazyItemScope) ? 4 : 2) | i2;
        } else {
            compChanged = i2;
        }
        // The index gets the same treatment in the next slot (mask 112): 32 if it changed, 16 if
        // not.
        if ((i2 & 112) == 0) {
            compChanged |= composer.changed(i) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146, meaning the scope slot reads 2
        // and the index slot reads 16, and the composer also allows skipping.
        if ((compChanged & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -632812321,
                    compChanged,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        // items must hold Article objects, and i must be within the list.
        Article article = (Article) this.items.get(i);
        // Every startReplaceableGroup here is closed in reverse order below. An unbalanced pair
        // would corrupt the composer's group structure.
        composer.startReplaceableGroup(-2142509116);
        MutableState mutableState = this.selectedArticleState;
        composer.startReplaceableGroup(346532148);
        boolean changedInstance = composer.changedInstance(article);
        Object objRememberedValue = composer.rememberedValue();
        // changedInstance compares by identity, so a new but equal Article still builds a new
        // lambda. The Empty sentinel covers the first composition, when nothing is remembered yet.
        if (changedInstance
                || objRememberedValue == Composer.Companion_2.getEmpty()) {
            objRememberedValue =
                    new SelectArticleLambda(article, mutableState, 0);
            composer.updateRememberedValue(objRememberedValue);
        }
        ClickAction function1 = (ClickAction) objRememberedValue;
        composer.endReplaceableGroup();
        LibraryScreenKt.showQuickStart(article, function1, composer);
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
