package unnamed;

/**
 * Error reporting, and conditions picked by kind; kind 20: the splash screen stays while the
 * React content has not appeared.
 */
public final class CoroutineErrors implements StartupCondition {
    public final byte kind;

    public CoroutineErrors(byte kind) {
        this.kind = kind;
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        if (kind == 20) return !StartupMarkers.contentAppeared;
        throw new IllegalArgumentException("kind " + kind);
    }
}
