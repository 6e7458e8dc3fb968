/*
 * An IncompleteState with no node list: list() always returns null, isActive gives the constructor
 * flag, and toString shows it as Active or New.
 */
package unnamed;

public final class EmptyState2 implements IncompleteState {
    public final boolean active;

    public EmptyState2(boolean active) {
        this.active = active;
    }

    @Override
    public final StateNodeList list() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        return ComposerUtils.finish(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
