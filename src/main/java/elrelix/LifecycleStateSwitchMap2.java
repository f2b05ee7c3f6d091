/*
 * Maps LifecycleState ordinals to fixed case numbers for switch statements: RESUMED 1, STARTED 2,
 * CREATED 3, INITIALIZED 4, and 0 for any other state.
 */
package elrelix;

public abstract class LifecycleStateSwitchMap2 {
    public static final int[] $SwitchMap$elrelix$LifecycleState = new int[LifecycleState.values().length];

    static {
        // Each assignment has its own guard, so a constant missing at run time throws
        // NoSuchFieldError and leaves only its own slot at 0.
        try {
            $SwitchMap$elrelix$LifecycleState[LifecycleState.RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$elrelix$LifecycleState[LifecycleState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$elrelix$LifecycleState[LifecycleState.CREATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$elrelix$LifecycleState[LifecycleState.INITIALIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
