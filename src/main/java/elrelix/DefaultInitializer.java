/*
 * Subclasses InitializerBase without adding or overriding any member, so it behaves as its base.
 */
package elrelix;

public class DefaultInitializer extends InitializerBase {
}
