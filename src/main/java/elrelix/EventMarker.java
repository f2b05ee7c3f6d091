package elrelix;

/**
 * Marker interface.
 */
public interface EventMarker {
}
