/*
 * Builds, once at class load, a table that lets switches over LifecycleEvent branch on fixed case
 * numbers 1 to 7.
 */
package elrelix;

/* Maps LifecycleEvent ordinals to the case numbers used by switch statements. */
public abstract class LifecycleEventSwitchMap {
    /**
     * Indexed by ordinal(); any slot not assigned below stays 0, matching no case.
     */
    public static final int[] $SwitchMap$elrelix$LifecycleEvent;

    static {
        int[] mapping = new int[LifecycleEvent.values().length];
        // Each assignment has its own catch, so a missing constant skips only its slot.
        try {
            mapping[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$elrelix$LifecycleEvent = mapping;
    }
}
