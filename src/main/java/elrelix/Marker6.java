/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package elrelix;

public abstract interface Marker6 {
}
