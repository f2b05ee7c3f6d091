/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package elrelix;

public interface UiMarker {
}
