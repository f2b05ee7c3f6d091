/*
 * Declares no members of its own beyond those of uv0.
 */
package elrelix;

public interface ContextAware extends uv0 {
}
