/*
 * Holds a helper, options and the latest vj0 state, together with a ready flag that updateState
 * keeps in step with each state change.
 */
package elrelix;

public final class ConnectivityStateHolder {

    public final uj5 helper;
    public final th3 options;
    public vj0 state;

    public ConnectivityStateHolder(uj5 helper2, vj0 initialState, th3 options2) {
        this.helper = helper2;
        this.state = initialState;
        this.options = options2;
    }

    // Set once a state of READY or TRANSIENT_FAILURE is reached, cleared again on IDLE.
    public boolean ready = false;

    /**
     * Stores the new state first, even when ready stays as it is; states other than READY,
     * TRANSIENT_FAILURE and IDLE leave ready unchanged.
     */
    public static void updateState(ConnectivityStateHolder connectivityStateHolder, vj0 state) {
        connectivityStateHolder.state = state;
        if (state != vj0.READY && state != vj0.TRANSIENT_FAILURE) {
            if (state == vj0.IDLE) {
                connectivityStateHolder.ready = false;
            }
            return;
        }
        connectivityStateHolder.ready = true;
    }
}
