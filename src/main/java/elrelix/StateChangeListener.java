/*
 * Callback invoked with the StateOwner that changed and the StateEvent describing the change.
 */
package elrelix;

public interface StateChangeListener extends Marker6 {
    void onStateChanged(StateOwner source, StateEvent event);
}
