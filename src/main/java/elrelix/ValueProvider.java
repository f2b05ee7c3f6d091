/*
 * A single-method interface for anything that yields a value on demand.
 */
package elrelix;

public interface ValueProvider {
    Object getValue();
}
