/*
 * Interface with no members, usable only as a type marker.
 */
package elrelix;

public interface EmptyMarker {


}
