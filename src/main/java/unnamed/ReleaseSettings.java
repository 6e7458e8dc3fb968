/*
 * Holds the process-wide release level, which stays STABLE until code assigns another.
 */
package unnamed;

public final class ReleaseSettings {
    public static ReleaseLevel releaseLevel = ReleaseLevel.STABLE;
}
