/*
 * Turns an index into an item key: the boxed index is unboxed, and the item at that position in
 * items is passed to key, whose result is returned.
 */
package elrelix;

import java.util.List;

public final class ItemKeyFunction extends ArityLambda implements BooleanCallback {
    final BooleanCallback key;
    final List items;

    public ItemKeyFunction(BooleanCallback key, List items) {
        super(1);
        this.key = key;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.key.invoke(this.items.get(index));
    }
}
