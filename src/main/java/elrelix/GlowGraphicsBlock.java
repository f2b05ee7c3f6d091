/*
 * A one-argument block that plays one of two roles, fixed at construction. Variant 0 fills a
 * LazyColumn with one item per element of a list held in state, using lookup helpers for each
 * item's key and content type. Any other variant sets a graphics layer's alpha from a numeric
 * state. In both roles the state is read when the block runs, so the result follows the state's
 * current value.
 */
package elrelix;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import java.util.List;

public final class GlowGraphicsBlock implements BooleanCallback {
    /** Selects the block: 0 fills a LazyColumn, otherwise sets the layer alpha. */
    public final int variant;
    public final State $messages;

    public GlowGraphicsBlock(State state, int i) {
        this.variant = i;
        this.$messages = state;
    }

    @Override // elrelix.BooleanCallback
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                LazyListIntervalContent lazyListContent = (LazyListIntervalContent) obj;
                Intrinsics.checkNotNullParameter(lazyListContent, "$this$LazyColumn");
                List list = (List) this.$messages.getValue();
                HexFormatter hexFormatter = new HexFormatter(5);
                LazyKeyFactory lazyKeyFactory = LazyKeyFactory.INSTANCE;
                // The item count, keys, content types and content all use the same list read
                // above, so they stay consistent with one another during this pass.
                lazyListContent.items(list.size(), new LazyItemKeyLookup(hexFormatter, list), new LazyContentTypeLookup(lazyKeyFactory, list), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyItemContentLambda(list)));
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // For this variant the state must hold a Number; any other value fails the cast.
                graphicsLayerScope.setAlpha(((Number) this.$messages.getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
