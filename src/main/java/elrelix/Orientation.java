/*
 * Two layout axes, with Vertical declared first so its ordinal is 0.
 */
package elrelix;

public enum Orientation {
    Vertical,
    Horizontal;

    Orientation() {
    }
}
