/*
 * Lookup table from LifecycleEvent ordinal to a switch case number: ON_START is 1, ON_STOP 2,
 * ON_RESUME 3 and ON_PAUSE 4, and every other event maps to 0.
 */
package unnamed;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] ordinals = new int[LifecycleEvent.values().length];
        // Each store catches NoSuchFieldError, so a constant missing at run time leaves its slot
        // at 0 instead of failing class setup.
        try {
            ordinals[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = ordinals;
    }
}
