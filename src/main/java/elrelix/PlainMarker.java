/*
 * A final subclass of MarkerBase that declares nothing further.
 */
package elrelix;

public final class PlainMarker extends MarkerBase {}
