package unnamed;

/** The application lifecycle listeners of every package, collected once. */
public final class LifecycleListenerCache {
    public static Iterable listeners;
}
