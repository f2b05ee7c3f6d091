/*
 * Concrete final subclass of BaseEntry that adds no members of its own.
 */
package elrelix;

public final class DefaultEntry extends BaseEntry {
}
