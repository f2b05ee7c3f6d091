/*
 * Mutable holder of enabled, visible, size, count and label values, with no behavior.
 */
package elrelix;

public final class ComponentState {
    public boolean enabled;
    public int height;
    public boolean visible;
    public int width;
    public int count;
    public String label;
}
