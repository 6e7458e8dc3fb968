/*
 * Builds a table, sized by the number of CustomActionSelection constants, that sends positions 0,
 * 1 and 2 to switch labels 1, 2 and 3; other slots stay 0.
 */
package unnamed;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$unnamed$CustomActionSelection;

    static {
        int[] switchMap = new int[CustomActionSelection.values().length];
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$CustomActionSelection = switchMap;
    }
}
