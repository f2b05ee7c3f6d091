/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package elrelix;

public interface ActionMarker {
}
