package elrelix;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * LazyColumn content of a list screen; kind 1 is the guardian dashboard's recent activity: one
 * AlertRow per alert, in list order, each followed by a divider (ItemContentRenderer).
 */
public final class ListContentBuilder implements Function1 {
    public final int kind;
    public final List items;
    public final Function1 onClick;

    public ListContentBuilder(int kind, List items, Function1 onClick) {
        this.kind = kind;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        LazyColumn.items(this.items.size(), null, NullKeyFunction.INSTANCE,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContentRenderer(this.items, this.onClick)));
        return Unit.INSTANCE;
    }
}
