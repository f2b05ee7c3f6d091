/*
 * Implements ComposeMarker and VisibilityMarker and declares no members of its own.
 */
package elrelix;

public final class Unused implements ComposeMarker, VisibilityMarker {}
