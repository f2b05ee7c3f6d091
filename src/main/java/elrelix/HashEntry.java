/*
 * Base map entry holding a fixed key and hash.
 */
package elrelix;

public abstract class HashEntry implements MapEntry {
    public final int hash;
    public final Object key;

    public HashEntry(Object key, int hash) {
        this.key = key;
        this.hash = hash;
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    /**
     * Returns null, marking the end of a bucket chain, unless a subclass overrides it.
     */
    @Override
    public MapEntry getNext() {
        return null;
    }
}
