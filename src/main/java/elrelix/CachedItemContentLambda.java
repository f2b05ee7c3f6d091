/*
 * Composable body for one cached lazy-layout item. It finds the item's current index in the
 * provider by key and renders the item when present, or deactivates its reusable group when gone.
 * It then attaches a disposable effect keyed on that key.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

public final class CachedItemContentLambda extends ArityLambda implements TwoArgFunction {
    final ItemContentFactory factory;
    final CachedContent item;

public CachedItemContentLambda(ItemContentFactory factory, CachedContent item) {
    super(2);
    this.factory = factory;
    this.item = item;
}

@Override
public Object invoke(Object o, Object o1) {
    // Bridges the untyped two-argument call by casting to Composer and an int, then returns the
    // unit result.
    invoke((Composer) o, ((Number) o1).intValue());
    return UnitResult.INSTANCE;
}

@Composable
public final void invoke(Composer composer, int i) {
    // The whole body is skipped when the bits of i under mask 11 equal 2 and the composer allows
    // skipping.
    if ((i & 11) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd();
        return;
    }
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1403994769, i, -1, "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:91)");
    }
    ItemProvider itemProvider = (ItemProvider) this.factory.itemProvider.invoke();
    // Example: if lastKnownIndex is 5 and the provider now holds 3 items, the key is looked up. A
    // result of 1 is cached, while -1 leaves 5 stored and treats the item as gone.
    int index = this.item.lastKnownIndex;
    // Look the key up again when the cached index is stale
    if (index >= itemProvider.getItemCount() || !itemProvider.getKey(index).equals(this.item.key)) {
        index = itemProvider.getIndex(this.item.key);
        if (index != -1) {
            this.item.lastKnownIndex = index;
        }
    }
    boolean hasItem = index != -1;
    // hasItem both keys the reusable group and is passed to changed, so deactivateToEndGroup is
    // told whether presence flipped since the last composition.
    composer.startReusableGroup(207, hasItem);
    boolean changed = composer.changed(hasItem);
    if (hasItem) {
        ItemContentRenderer.render(itemProvider, this.factory.stateHolder, index, this.item.key, composer, 0);
    } else {
        composer.deactivateToEndGroup(changed);
    }
    composer.endReusableGroup();
    EffectsKt.DisposableEffect(this.item.key, new CachedItemDisposableEffect(this.item), composer, 8);
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
    }
}
}
