/*
 * Holds the unfinished-work log tag and a one-hour timeout, in milliseconds.
 */
package unnamed;

public abstract class UnfinishedWorkConfig {
    public static final String TAG = WorkLogger.tag("UnfinishedWorkListener");
    public static final int TIMEOUT_MS = 3600000;
}
