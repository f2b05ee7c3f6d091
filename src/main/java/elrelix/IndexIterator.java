/*
 * Walks the entries of a CompactMap by slot index, starting at firstEntryIndex and following
 * getSuccessor until a negative index marks the end. Both next and remove fail fast when the map's
 * modCount no longer matches the count captured at construction.
 */
package elrelix;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator {
    public int expectedModCount;
    public final CompactMap map;
    public int nextIndex;
    /**
     * -1 means there is nothing to remove; it is set before the first next and again after each
     * remove, so two removes in a row fail checkState.
     */
    public int lastReturnedIndex = -1;

    public IndexIterator(CompactMap map) {
        this.map = map;
        this.expectedModCount = map.modCount;
        this.nextIndex = map.firstEntryIndex();
    }

    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    public final Object next() {
        CompactMap map = this.map;
        if (map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.nextIndex;
        this.lastReturnedIndex = i;
        Object element = CompactMap._access$100(map, i);
        this.nextIndex = map.getSuccessor(this.nextIndex);
        return element;
    }

    public final void remove() {
        CompactMap map = this.map;
        if (map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        NavItemsKt.checkState(this.lastReturnedIndex >= 0, "no calls to next() since the last call to remove()");
        // Kept in step with the map: the following modCount check passes only if map.remove raises
        // modCount by exactly 32.
        this.expectedModCount += 32;
        map.remove(CompactMap._access$100(map, this.lastReturnedIndex));
        // Recomputes where iteration resumes from the removed slot, since the removal may move
        // entries.
        this.nextIndex = map.adjustAfterRemove(this.nextIndex, this.lastReturnedIndex);
        this.lastReturnedIndex = -1;
    }
}
