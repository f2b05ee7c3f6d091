/*
 * Splits i + 1 into the position of its highest set bit and the bits below it, which
 * HighestBitIterator then walks.
 */
package elrelix;

import java.util.Iterator;

public final class HighestBitIterable implements Iterable {
    public final int highestBit;
    public final long mask;

    public HighestBitIterable(int i) {
        int i1 = i + 1;
        this.highestBit = (int) Math.floor(Math.log(i1) / Math.log(2.0d));
        // Example: i = 5 gives 6, so highestBit is 2 and mask is 3 & 6 = 2.
        this.mask = ((long) Math.pow(2.0d, this.highestBit)) - 1L & i1;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new HighestBitIterator(this);
    }
}
