/*
 * Empty final subclass of ut0 that adds no members, giving that base a concrete type.
 */
package elrelix;

public final class LayoutBufferSource extends ut0 {
}
