/*
 * Mutable holder for a single v4 config reference, which starts out null.
 */
package elrelix;

public final class ConfigHolder {
    public v4 config;
}
