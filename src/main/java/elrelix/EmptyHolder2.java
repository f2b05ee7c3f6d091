/*
 * Final class with no fields, methods or constructors of its own.
 */
package elrelix;

public final class EmptyHolder2 {
}
