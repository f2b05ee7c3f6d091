/*
 * Turns a per-item key callback into an index lookup. It passes items.get(i) to key, so an index
 * outside the list throws from List.get.
 */
package elrelix;

import java.util.List;

public final class ItemKeyFunction extends ArityLambda implements BooleanCallback {
    final BooleanCallback key;
    final List items;

    public ItemKeyFunction(BooleanCallback booleanCallback, List list) {
        super(1);
        this.key = booleanCallback;
        this.items = list;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int i) {
        return key.invoke(items.get(i));
    }
}
