/*
 * Lets the default thread factory create each thread, then renames it with a fixed prefix and a
 * running number.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Custom thread factory producing uniquely-named Nexus threads. */
public final class NexusThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public int threadCount = 0;

    @Override
    public Thread newThread(Runnable r) {
        var thread = delegate.newThread(r);
        // Incremented before naming, so the first thread ends in 1.
        threadCount++;
        thread.setName("IntercomNexus-" + threadCount);
        return thread;
    }
}
