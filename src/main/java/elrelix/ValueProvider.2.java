/*
 * Declares one method, get, which takes no arguments and returns an Object.
 */
package elrelix;

public interface ValueProvider {
    Object get();
}
