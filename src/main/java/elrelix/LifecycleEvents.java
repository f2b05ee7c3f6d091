/*
 * Maps a lifecycle state to the event that moves it one step down (exit) or one step up (entry).
 * For example, STARTED exits through ON_STOP and moves up through ON_RESUME; states with no such
 * step give null.
 */
package elrelix;

public final class LifecycleEvents {
    public static LifecycleEvent eventForStateExit(LifecycleState state) {
        Checks.checkNotNullParameter(state, "state");
        switch (state) {
            case CREATED:
                return LifecycleEvent.ON_DESTROY;
            case STARTED:
                return LifecycleEvent.ON_STOP;
            case RESUMED:
                return LifecycleEvent.ON_PAUSE;
            // INITIALIZED and any other state not listed have no exit event.
            default:
                return null;
        }
    }

    public static LifecycleEvent eventForStateEntry(LifecycleState state) {
        Checks.checkNotNullParameter(state, "state");
        switch (state) {
            case CREATED:
                return LifecycleEvent.ON_START;
            case STARTED:
                return LifecycleEvent.ON_RESUME;
            case INITIALIZED:
                return LifecycleEvent.ON_CREATE;
            // RESUMED has no state above it, so it gives null, as does any other state not listed.
            default:
                return null;
        }
    }
}
