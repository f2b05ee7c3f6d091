/*
 * Builds a lookup from LifecycleEvent ordinals to fixed switch case numbers 1 through 7, from
 * ON_CREATE to ON_ANY, so a switch can branch on the array value instead of on the enum.
 */
package elrelix;

public abstract class LifecycleEventSwitchMap2 {
    public static final int[] $SwitchMap$elrelix$LifecycleEvent;

    static {
        // The array is sized from the runtime values(), so any constant without an entry maps to
        // 0.
        int[] map = new int[LifecycleEvent.values().length];
        try {
            // Each store is wrapped so that a constant missing at runtime raises a
            // NoSuchFieldError that is ignored, leaving the other entries in place.
            map[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$elrelix$LifecycleEvent = map;
    }
}
