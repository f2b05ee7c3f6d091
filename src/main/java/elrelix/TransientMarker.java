/*
 * An empty marker interface with no members.
 */
package elrelix;

public interface TransientMarker {}
