/*
 * Empty abstract class that declares no fields or methods of its own.
 */
package elrelix;

public abstract class AbstractBase {
}
