/*
 * Single-method lookup from an int position to an ItemEntry; bounds handling is left to
 * implementers.
 */
package elrelix;

public interface IndexedGetter {
    ItemEntry get(int index);
}
