/*
 * Turns an index into a content type: the boxed index is unboxed, the item at that position in
 * items is looked up, and contentType's result for it is returned.
 */
package elrelix;

import java.util.List;

public final class ItemContentTypeFunction extends ArityLambda implements BooleanCallback {
    final BooleanCallback contentType;
    final List items;

    public ItemContentTypeFunction(BooleanCallback contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.contentType.invoke(this.items.get(index));
    }
}
