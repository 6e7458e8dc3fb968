package unnamed;

/** Runs one of several operations on payload, picked by kind. */
public final class SwitchingRunnable implements Runnable {
    public final Object payload;
    public final byte kind;

    public SwitchingRunnable(Object payload, byte kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 16: builds the application's React host off the main thread, ahead of the activity.
            case 16 -> ((app.backpack.mobile.standalone.MainApplication) payload).reactHost.getValue();
            default -> throw new IllegalArgumentException("kind " + kind);
        }
    }
}
