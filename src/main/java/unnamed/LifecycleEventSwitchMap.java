/*
 * Builds a lookup from LifecycleEvent ordinals to the case numbers 1 to 7 used when switching on
 * an event; ordinals that are never assigned stay 0.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] map = new int[LifecycleEvent.values().length];
        // Each entry sits in its own try, so a constant missing from the runtime enum raises
        // NoSuchFieldError for that entry only and the rest of the table is still filled.
        try {
            map[LifecycleEvent.ON_START.ordinal()] = 1;
        }
        catch (NoSuchFieldError unused) {
        }
        try {
            map[LifecycleEvent.ON_RESUME.ordinal()] = 2;
        }
        catch (NoSuchFieldError unused) {
        }
        try {
            map[LifecycleEvent.ON_PAUSE.ordinal()] = 3;
        }
        catch (NoSuchFieldError unused) {
        }
        try {
            map[LifecycleEvent.ON_STOP.ordinal()] = 4;
        }
        catch (NoSuchFieldError unused) {
        }
        try {
            map[LifecycleEvent.ON_DESTROY.ordinal()] = 5;
        }
        catch (NoSuchFieldError unused) {
        }
        try {
            map[LifecycleEvent.ON_CREATE.ordinal()] = 6;
        }
        catch (NoSuchFieldError unused) {
        }
        try {
            map[LifecycleEvent.ON_ANY.ordinal()] = 7;
        }
        catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$LifecycleEvent = map;
    }
}
