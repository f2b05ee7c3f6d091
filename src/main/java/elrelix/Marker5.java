/*
 * Declares an empty interface that carries no methods.
 */
package elrelix;

public interface Marker5 {
}
