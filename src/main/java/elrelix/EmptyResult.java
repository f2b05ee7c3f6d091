/*
 * A stateless BaseMarker subclass exposed as one shared instance.
 */
package elrelix;

public final class EmptyResult extends BaseMarker {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
