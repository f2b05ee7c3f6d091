/*
 * Stores string key/value pairs in two parallel arrays and offers lookup by key, copying, value
 * equality and iteration. keys and vals start as the shared empty array, and keys[i] pairs with
 * vals[i]. indexOfKey, clone, equals and hashCode read only the first size slots, so slots past
 * size never change their results. Iteration is handed to an AttributeIterator built over this
 * instance.
 */
package elrelix;

import java.util.Arrays;
import java.util.Iterator;

public final class Attributes implements Iterable, Cloneable {
    public static final String[] EMPTY_STRINGS = new String[0];
    /**
     * Number of live pairs. The arrays may hold other slots, but the methods here ignore them.
     */
    public int size = 0;
    public String[] keys;
    public String[] vals;

    public Attributes() {
        String[] strArr = EMPTY_STRINGS;
        this.keys = strArr;
        this.vals = strArr;
    }

    /**
     * Scans the live keys in order with case-sensitive equals and returns the first matching
     * index, or -1. A null key throws IllegalArgumentException. E.g. with keys {"a","b"} and size
     * 2, "b" gives 1 and "B" gives -1.
     */
    public final int indexOfKey(String str) {
        if (str == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
        for (int i = 0; i < this.size; i++) {
            if (str.equals(this.keys[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gives the copy its own arrays trimmed to exactly size slots, so writing to one instance's
     * arrays does not reach the other. If an array is shorter than size, the copy's extra slots
     * stay null.
     */
    @Override
    public final Object clone() {
        try {
            Attributes attributes = (Attributes) super.clone();
            attributes.size = this.size;
            String[] strArr = this.keys;
            int i = this.size;
            String[] strArr2 = new String[i];
            System.arraycopy(strArr, 0, strArr2, 0, Math.min(strArr.length, i));
            attributes.keys = strArr2;
            String[] strArr3 = this.vals;
            int i2 = this.size;
            String[] strArr4 = new String[i2];
            System.arraycopy(strArr3, 0, strArr4, 0, Math.min(strArr3.length, i2));
            attributes.vals = strArr4;
            return attributes;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Equal only to an object of the same class with the same size and the same keys and values in
     * the same order. Pair order matters, so {a=1,b=2} differs from {b=2,a=1}.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Attributes attributes = (Attributes) obj;
        if (this.size != attributes.size || !Arrays.equals(Arrays.copyOf(this.keys, this.size), Arrays.copyOf(attributes.keys, attributes.size))) {
            return false;
        }
        return Arrays.equals(Arrays.copyOf(this.vals, this.size), Arrays.copyOf(attributes.vals, attributes.size));
    }

    /**
     * Computes (size*31 + hash(live keys))*31 + hash(live values), which agrees with equals
     * because both use the same slots.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(Arrays.copyOf(this.vals, this.size)) + ((Arrays.hashCode(Arrays.copyOf(this.keys, this.size)) + (this.size * 31)) * 31);
    }

    @Override
    public final Iterator iterator() {
        return new AttributeIterator(this);
    }
}
