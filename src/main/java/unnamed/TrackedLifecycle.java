package unnamed;

/** A lifecycle whose state is kept. */
public final class TrackedLifecycle {
    public LifecycleStage state = LifecycleStage.INITIALIZED;
}
