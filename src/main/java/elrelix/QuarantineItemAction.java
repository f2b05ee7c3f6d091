package elrelix;

import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;
import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action of a quarantine list card. Kind 1 (the only kind built) opens the item's detail
 * screen with its id; the detail screen marks it read.
 */
public final class QuarantineItemAction implements Function0 {
    public final QuarantineViewModel viewModel;
    public final int kind;
    public final QuarantinedItemEntity item;
    public final Function1 onNavigateToDetail;

    public QuarantineItemAction(QuarantineViewModel viewModel, int kind, QuarantinedItemEntity item, Function1 onNavigateToDetail) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.item = item;
        this.onNavigateToDetail = onNavigateToDetail;
    }

    @Override
    public final Object invoke() {
        this.onNavigateToDetail.invoke(Long.valueOf(this.item.getId()));
        return Unit.INSTANCE;
    }
}
