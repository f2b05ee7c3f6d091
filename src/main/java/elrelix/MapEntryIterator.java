/*
 * Iterates a MapWrapper's entries in two phases: first the entries in its list by index, then the
 * hash map's entries through a lazily created entry-set iterator. remove deletes the last returned
 * entry from whichever part it came from. Only one remove is allowed after each next.
 */
package elrelix;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public boolean $canRemove;
    public Iterator $mapIterator;
    public final MapWrapper $map;
    public int $previousIndex;

    public MapEntryIterator(MapWrapper mapWrapper) {
        this.$map = mapWrapper;
        this.$previousIndex = -1;
    }

    /**
     * Created on first use, so a walk that stays within the list never creates the map's iterator.
     */
    public final Iterator mapIterator() {
        if (this.$mapIterator == null) {
            this.$mapIterator = this.$map.hashMap.entrySet().iterator();
        }
        return this.$mapIterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.$previousIndex + 1;
        MapWrapper mapWrapper = this.$map;
        // For example, with a list of 2 and previousIndex 1, index 2 is past the list, so the
        // answer depends on the hash map having a next entry.
        return i < mapWrapper.list.size() || !mapWrapper.hashMap.isEmpty() && mapIterator().hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        this.$canRemove = true;
        int i = ++this.$previousIndex;
        MapWrapper mapWrapper = this.$map;
        if (i < mapWrapper.list.size()) {
            return (Map.Entry) mapWrapper.list.get(this.$previousIndex);
        }
        return (Map.Entry) mapIterator().next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (!this.$canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.$canRemove = false;
        int modCount = MapWrapper.modCount;
        MapWrapper mapWrapper = this.$map;
        mapWrapper.checkMutable();
        if (this.$previousIndex < mapWrapper.list.size()) {
            // Removes the current index and then steps back by one. The following next then
            // returns the entry that shifted into this slot.
            mapWrapper.removeAt(this.$previousIndex--);
            return;
        }
        mapIterator().remove();
    }
}
