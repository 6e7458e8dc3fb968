/*
 * Holds the ScopeOwner passed in, fixed for the handle's life.
 */
package unnamed;

public final class ScopeHandle {
    public final ScopeOwner owner;

    public ScopeHandle(ScopeOwner owner) {
        this.owner = owner;
    }
}
