/*
 * Declares an empty abstract class; it has no fields, constructors or methods.
 */
package elrelix;

public abstract class AbstractMarker {
}
