/*
 * Declares a final class with no fields, constructors or methods.
 */
package elrelix;

public final class EmptyMarker2 {}
