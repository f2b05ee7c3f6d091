/*
 * Declares an empty interface extending MarkerBase.
 */
package elrelix;

public interface Marker2 extends MarkerBase {
}
