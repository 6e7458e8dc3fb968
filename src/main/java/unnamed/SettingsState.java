package unnamed;

/**
 * Mutable holder of counters, flags and a source, with no behavior; fields start at zero, false or
 * null.
 */
public final class SettingsState {
    public int count;
    public int index;
    public int limit;
    public boolean enabled;
    public boolean active;
    public int mode;
    public StateSource source;
    public int position;
    public int offset;
    public boolean paused;
    public boolean muted;
}
