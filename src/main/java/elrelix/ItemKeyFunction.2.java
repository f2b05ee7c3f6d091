/*
 * Turns a list index into a key by fetching the item at that index and passing it to $key.
 */
package elrelix;

import java.util.List;

public final class ItemKeyFunction extends ArityLambda implements BooleanCallback {
    final BooleanCallback $key;
    final List<Object> $items;

    public ItemKeyFunction(BooleanCallback booleanCallback, List list) {
        super(1);
        this.$key = booleanCallback;
        this.$items = list;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; an index outside $items fails in List.get.
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int i) {
        BooleanCallback booleanCallback = this.$key;
        return booleanCallback.invoke(this.$items.get(i));
    }
}
