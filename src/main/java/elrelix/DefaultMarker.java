/*
 * A final subclass of MarkerBase that adds no members of its own.
 */
package elrelix;

public final class DefaultMarker extends MarkerBase {}
