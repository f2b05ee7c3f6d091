/*
 * Holds two immutable long values fixed by the constructor.
 */
package elrelix;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second, int mask) {
        this.first = first;
        this.second = second;
    }
}
