/*
 * Abstract type extending vh4 that declares no members of its own.
 */
package elrelix;

public abstract class BaseLayer extends vh4 {
}
