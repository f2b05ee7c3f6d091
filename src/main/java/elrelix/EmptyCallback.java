/*
 * Callback that implements s40 and adds no members of its own.
 */
package elrelix;

public final class EmptyCallback implements s40 {
}
