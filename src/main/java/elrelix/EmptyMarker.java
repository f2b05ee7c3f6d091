/*
 * Declares no members; implementing it adds only the type itself.
 */
package elrelix;

public interface EmptyMarker {
}
