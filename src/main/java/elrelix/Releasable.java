/*
 * Declares a single no-argument release operation that implementers define.
 */
package elrelix;

public interface Releasable {
    void release();
}
