/*
 * Declares a final class with no members.
 */
package elrelix;

public final class Placeholder {
}
