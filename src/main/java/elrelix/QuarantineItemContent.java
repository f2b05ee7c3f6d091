/*
 * Renders one row of a lazy list of quarantined items. For the given index it takes the entity
 * from $items and remembers a QuarantineItemAction built from the view model, the entity and the
 * navigation callback. It then passes the entity and that action to QuarantineItemCard. The
 * remembered action is rebuilt only when one of its three inputs changes, and the row is skipped
 * entirely when the composer reports nothing changed.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;
import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class QuarantineItemContent extends Lambda implements Function4 {
    final List<QuarantinedItemEntity> $items;
    final Function1 $onNavigateToDetail;
    final QuarantineViewModel $viewModel;

    public QuarantineItemContent(List list, QuarantineViewModel quarantineViewModel, Function1 onNavigateToDetail) {
        super(4);
        this.$items = list;
        this.$viewModel = quarantineViewModel;
        this.$onNavigateToDetail = onNavigateToDetail;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // When the scope's bits (mask 14) are zero its state is unknown, so the composer is asked,
        // recording 4 if it changed and 2 if not.
        if ((i2 & 14) == 0) {
            i3 = (composer.changed(lazyItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 112) == 0) {
            // The same check for the index in the bits of mask 112, recording 32 or 16.
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // If the masked flags show the unchanged pattern 146 and the composer can skip, the row
        // keeps its previous output.
        if ((i3 & 731) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            // The index comes from the lazy list, so it must be within $items; otherwise List.get
            // throws.
            QuarantinedItemEntity quarantinedItemEntity = this.$items.get(i);
            composer.startReplaceableGroup(679679057);
            composer.startReplaceableGroup(-809355819);
            // Bitwise | rather than || makes all three changed checks run every time, so the
            // composer's slot reads stay in the same order on each pass.
            boolean zChanged = composer.changedInstance(this.$viewModel) | composer.changed(quarantinedItemEntity) | composer.changed(this.$onNavigateToDetail);
            Object objRememberedValue = composer.rememberedValue();
            // Otherwise the same action instance is reused across recompositions, so the card
            // receives a stable callback.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new QuarantineItemAction(this.$viewModel, 1, quarantinedItemEntity, this.$onNavigateToDetail);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 nodeFactory = (Function0) objRememberedValue;
            composer.endReplaceableGroup();
            QuarantineScreensKt.QuarantineItemCard(quarantinedItemEntity, nodeFactory, composer, 0);
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
