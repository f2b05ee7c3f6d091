package elrelix;

/**
 * Sort order direction.
 */
public enum SortDirection {
    /**
     * Declaration order fixes ordinal(), so reordering the constants changes their ordinals.
     */
    ASCENDING,
    DESCENDING
}
