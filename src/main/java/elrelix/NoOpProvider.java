/*
 * Stateless ValueProvider exposed as one shared instance, with no members of its own.
 */
package elrelix;

public final class NoOpProvider implements ValueProvider {

    public static final NoOpProvider INSTANCE = new NoOpProvider();
}
