/*
 * Single-method interface that produces an Object from the za0 argument passed to create.
 */
package elrelix;

public interface ValueFactory {
    Object create(za0 container);
}
