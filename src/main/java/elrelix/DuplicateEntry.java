/*
 * Records a key with an earlier and a later value and turns them into an IllegalArgumentException
 * naming both entries.
 */
package elrelix;

public final class DuplicateEntry {
    public final Object key;
    public final Object oldValue;
    public final Object newValue;

    public DuplicateEntry(Object key, Object oldValue, Object newValue) {
        this.key = key;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public final IllegalArgumentException duplicateKeyError() {
        // Key a with values 1 and 2 gives "Multiple entries with same key: a=1 and a=2".
        return new IllegalArgumentException("Multiple entries with same key: " + this.key + '=' + this.oldValue + " and " + this.key + '=' + this.newValue);
    }
}
