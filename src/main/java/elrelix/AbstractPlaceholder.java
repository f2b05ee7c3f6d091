/*
 * Declares an abstract type with no fields or methods, so subclasses inherit only what Object
 * gives them.
 */
package elrelix;

public abstract class AbstractPlaceholder {
}
