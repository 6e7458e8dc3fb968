/*
 * Maps each VideoQuality constant's ordinal to a fixed case number from 1 to 5 for switch
 * statements, so a switch does not depend on the enum's declared order.
 */
package unnamed;

import expo.modules.camera.records.VideoQuality;

public abstract class VideoQualityMapping {
    public static final int[] $SwitchMap$expo$modules$camera$records$VideoQuality;

    static {
        // Slots default to 0, which matches no case.
        int[] mapping = new int[VideoQuality.values().length];
        // Each entry has its own try, so a constant missing at run time throws NoSuchFieldError
        // that is swallowed. That slot stays 0 and the others are still filled.
        try {
            mapping[VideoQuality.VIDEO2160P.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoQuality.VIDEO1080P.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoQuality.VIDEO720P.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoQuality.VIDEO480P.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoQuality.VIDEO4X3.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$camera$records$VideoQuality = mapping;
    }
}
