/*
 * Declares an empty final class with no fields or methods.
 */
package elrelix;

public final class NoOpHolder {
}
