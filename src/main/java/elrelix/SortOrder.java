/*
 * Two-valued sort direction: ordinal 0 is ASCENDING and 1 is DESCENDING.
 */
package elrelix;

public enum SortOrder {
    ASCENDING,
    DESCENDING;
}
