package unnamed;

/** Keeps the splash screen while true. */
public interface StartupCondition {
    boolean shouldKeepOnScreen();
}
