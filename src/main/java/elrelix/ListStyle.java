package elrelix;

/**
 * Represents the styling options for a list element.
 */
public enum ListStyle {
    /**
     * Two list kinds: BULLET and ORDERED.
     */
    BULLET,
    ORDERED,
}
