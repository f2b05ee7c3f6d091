/*
 * Adds nothing to ParentJob; implementing it only marks a type.
 */
package elrelix;

public interface ListenerMarker extends ParentJob {
}
