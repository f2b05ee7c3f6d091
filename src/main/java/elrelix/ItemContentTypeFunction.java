/*
 * Adapts a per-item content-type callback to an index lookup: given a position, it fetches that
 * element from items and returns what contentType gives for it.
 */
package elrelix;

import java.util.List;

public final class ItemContentTypeFunction extends ArityLambda implements BooleanCallback {
    final BooleanCallback contentType;
    final List items;

    public ItemContentTypeFunction(BooleanCallback booleanCallback, List list) {
        super(1);
        this.contentType = booleanCallback;
        this.items = list;
    }

    @Override
    public Object invoke(Object obj) {
        // The boxed index must be a Number or the cast throws; only its int value is used.
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int i) {
        return contentType.invoke(items.get(i));
    }
}
