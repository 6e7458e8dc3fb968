/*
 * Wraps a graph component behind a lock and a closed flag: the state getters throw once closed is
 * set, and openSession builds a new session component from the graph's parent inside a named trace
 * section. Each instance takes its id from a shared counter, and that id is its string form.
 */
package unnamed;

import android.os.Trace;

public final class CameraGraphImpl {
    public final GraphComponent graph;
    public final int id;
    public final Object lock;
    public boolean closed;

    public CameraGraphImpl(GraphComponent graph) {
        this.graph = graph;
        this.id = IdCounter.UPDATER.incrementAndGet(InstanceIds.COUNTER);
        this.lock = new Object();
    }

    public final CameraStateHolder getCameraState() {
        synchronized (this.lock) {
            // Checking closed while holding the lock means no caller gets state from a graph
            // marked closed in the meantime.
            if (this.closed) throw new IllegalStateException("Check failed.");
            return (CameraStateHolder)graph.cameraStateProvider.get();
        }
    }

    public final CaptureStateHolder getCaptureState() {
        synchronized (this.lock) {
            if (this.closed) throw new IllegalStateException("Check failed.");
            return (CaptureStateHolder)graph.captureStateProvider.get();
        }
    }

    public final GraphSession openSession(GraphDefinition def, SessionConfig config) {
        String hashId = "CXCP#CameraGraph-" + CameraIdFormat.format(def.cameraId);

        try {
            // endSection runs in finally, so the trace section is closed even when session
            // creation throws.
            Trace.beginSection(hashId);
            GraphComponent pipeline = this.graph.parent;
            ModuleArgs request = new ModuleArgs((byte)6, def, config, false);
            return (GraphSession)new SessionComponent(pipeline, request).sessionProvider.get();
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final String toString() {
        return "CameraPipe-" + this.id;
    }
}
