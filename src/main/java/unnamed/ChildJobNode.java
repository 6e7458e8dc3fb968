/*
 * Links a child job to a parent: handle cancels the parent with this node's job(), and
 * childCancelled forwards the cause to that job's cancelChild and returns its result.
 */
package unnamed;

public final class ChildJobNode extends JobCancellationNode implements ChildLink {
    public final CancellableJob parentJob;

    public ChildJobNode(CancellableJob parentJob) {
        this.parentJob = parentJob;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return job().cancelChild(cause);
    }

    @Override
    public final boolean onCancelling() {
        return true;
    }

    @Override
    public final void handle(Throwable cause) {
        this.parentJob.cancelWith(job());
    }
}
