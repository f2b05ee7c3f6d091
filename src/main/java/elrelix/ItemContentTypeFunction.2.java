/*
 * Turns a list index into a value by looking up the item at that index and passing it to
 * $contentType.
 */
package elrelix;

import java.util.List;

public final class ItemContentTypeFunction extends ArityLambda implements BooleanCallback {
    final BooleanCallback $contentType;
    final List<Object> $items;

    public ItemContentTypeFunction(BooleanCallback booleanCallback, List list) {
        super(1);
        this.$contentType = booleanCallback;
        this.$items = list;
    }

    @Override
    public Object invoke(Object obj) {
        // Boxed entry point: the argument must be a Number, and its int value is used as the list
        // index.
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int i) {
        BooleanCallback booleanCallback = this.$contentType;
        return booleanCallback.invoke(this.$items.get(i));
    }
}
