package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Item content of ScreenLambda's related-guides row (kind 2): one related guide per index, drawn by
 * ItemContentLambda. Written in Java because Compose calls item content through the erased
 * Function4 bridge, which a Kotlin class of a composable function type does not get.
 */
public final class RelatedArticleItems implements Function4 {
    public final List items;
    public final Function1 onClick;

    public RelatedArticleItems(List items, Function1 onClick) {
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        new ItemContentLambda(this.items, this.onClick).invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
