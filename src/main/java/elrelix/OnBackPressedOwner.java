/*
 * Adds a getOnBackPressedDispatcher accessor, returning ba3, to what rh2 declares.
 */
package elrelix;

public interface OnBackPressedOwner extends rh2 {
    ba3 getOnBackPressedDispatcher();
}
