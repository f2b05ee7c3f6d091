/*
 * Two-value enum, RED or BLACK, used as a card colour.
 */
package elrelix;

public enum CardColor {
    RED,
    BLACK
}
