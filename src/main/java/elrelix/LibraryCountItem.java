/*
 * Lazy-list item content that shows statistics for a selection. These are how many items are
 * selected, how many exist in total, and their combined reading time. The constructor captures the
 * selected list and the full enum entries. Each composition walks the list once and hands the
 * three numbers to LibraryScreenKt.showLibraryStats.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryCountItem implements Function3 {
    /**
     * The selection must hold only Article elements, because the loop casts each one.
     */
    public final List selectedItems;
    /**
     * Only the size of this field is used, as the total count shown beside the selection size.
     */
    public final EnumEntries allItems;

    public LibraryCountItem(List list, EnumEntries entries) {
        this.selectedItems = list;
        this.allItems = entries;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope lazyItemScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skipping keeps the stats from the last composition, so the list is not walked again.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-435098898, i, -1, "com.rentaria.elrelix.ui.screens.LibraryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:248)");
        }
        List list = this.selectedItems;
        Iterator it = list.iterator();
        int i2 = 0;
        // Sums Article.readingTimeMinutes over the selected items. For example, counts 2, 0 and 5 give 7, and
        // an empty list gives 0. Every element must be an Article.
        while (it.hasNext()) {
            i2 += ((Article) it.next()).readingTimeMinutes;
        }
        // Argument order is selected size, total size, then the sum; the trailing 0 passes no
        // changed bits.
        LibraryScreenKt.showLibraryStats(list.size(), this.allItems.size(), i2, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
