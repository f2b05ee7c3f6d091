/*
 * A plain enum of six constants; ordinals follow declaration order, so reordering them changes
 * ordinal() and compareTo results.
 */
package elrelix;

public enum PingState {
    IDLE,
    PING_SCHEDULED,
    PING_DELAYED,
    PING_SENT,
    IDLE_AND_PING_SENT,
    DISCONNECTED;
}
