/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package elrelix;

public interface EmptyMarker3 {}
