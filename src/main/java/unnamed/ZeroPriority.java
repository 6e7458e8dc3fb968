/*
 * Singleton Priority whose getPriority always returns 0, shared through INSTANCE.
 */
package unnamed;

public final class ZeroPriority extends Priority {
    public static final ZeroPriority INSTANCE = new ZeroPriority();

    @Override
    public final int getPriority() {
        return 0;
    }
}
