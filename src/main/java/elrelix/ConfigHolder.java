/*
 * Declares an abstract base type with no members, usable only through subclasses.
 */
package elrelix;

public abstract class ConfigHolder {
}
