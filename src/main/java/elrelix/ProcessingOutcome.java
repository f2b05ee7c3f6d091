/*
 * Four constants with no fields or methods, with ordinals 0 to 3 in declared order.
 */
package elrelix;

public enum ProcessingOutcome {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED,
}
