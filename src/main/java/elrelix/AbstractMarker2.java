/*
 * Declares an empty abstract class with no fields or methods.
 */
package elrelix;

public abstract class AbstractMarker2 {

}
