package elrelix;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.rentaria.elrelix.data.entity.QuarantinedItemEntity;
import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * The quarantine list's LazyColumn content: one card per item, keyed by the item id. It is
 * branch 2 of ScreenContentLambda5, whose other branches belong to the security center screen
 * (that file stays out of the build until they are built).
 */
public final class QuarantineListContent implements Function1 {
    public final List items;
    public final QuarantineViewModel viewModel;
    public final Function1 onDetailClick;

    public QuarantineListContent(List items, QuarantineViewModel viewModel, Function1 onDetailClick) {
        this.items = items;
        this.viewModel = viewModel;
        this.onDetailClick = onDetailClick;
    }

    @Override
    public final Object invoke(Object obj) {
        List alerts = this.items;
        LazyListScope LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        // Items are keyed by their id, so item state follows the item rather than its position.
        Function1 keySelector = item -> Long.valueOf(((QuarantinedItemEntity) item).getId());
        Function1 nullTypeFunc = NullKeyFunction.INSTANCE;
        LazyColumn.items(alerts.size(), new ItemKeyLambda(keySelector, alerts), new ContentTypeLambda(nullTypeFunc, alerts), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new QuarantineItemContent(alerts, this.viewModel, this.onDetailClick)));
        return Unit.INSTANCE;
    }
}
