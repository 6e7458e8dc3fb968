/*
 * Builds a table indexed by ReadableType ordinal in which Map maps to 1 and every other type maps
 * to 0, for switches on ReadableType.
 */
package unnamed;

import com.facebook.react.bridge.ReadableType;

public abstract class ReadableTypeSwitchMap {
    public static final int[] $SwitchMap$com$facebook$react$bridge$ReadableType;

    static {
        int[] switchMap = new int[ReadableType.values().length];
        try {
            // A NoSuchFieldError for Map is ignored, leaving that entry at 0.
            switchMap[ReadableType.Map.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$facebook$react$bridge$ReadableType = switchMap;
    }
}
