/*
 * Renders one lazy-list item that shows how many results the captured list holds. The count is
 * followed by a fixed suffix and drawn in the muted text color at 13 sp, with 20 horizontal and 12
 * vertical padding.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCountItemContent implements Function3 {
    /**
     * Captured at construction. Its size is read on each composition, so a list of 3 shows "3
     * sonuç bulundu".
     */
    public final List items;

    public ResultCountItemContent(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope lazyItemScope, Composer composer, int i) {
        // A null LazyItemScope receiver fails here.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // The text is emitted unless the flags masked with 17 equal 16 while skipping is allowed;
        // otherwise the earlier output is kept.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1485915700, i, -1, "com.example.elrelix.ui.screens.LibraryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:128)");
            }
            TextKt.Text__4IGK_g(this.items.size() + " sonuç bulundu", PaddingKt.padding_VpY3zN4(Modifier.Companion, 20, 12), LibraryScreenKt.getMutedTextColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
