/*
 * Iterable that always hands back the one shared iterator held in AnimationSpecsKt.
 */
package elrelix;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return AnimationSpecsKt.emptyIterator;
    }
}
