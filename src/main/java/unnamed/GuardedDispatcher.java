/*
 * Wraps a LayoutListener so that dispatch reaches it only while this instance is the one stored in
 * the shared StateRef; replacing that entry makes older wrappers drop their calls.
 */
package unnamed;

public final class GuardedDispatcher {
    public final StateRef holder;
    public final LayoutListener delegate;

    public GuardedDispatcher(StateRef stateRef, LayoutListener layoutListener) {
        this.holder = stateRef;
        this.delegate = layoutListener;
    }

    public final void dispatch(EventArg eventArg, EventArg eventArg2) {
        // Only the currently registered dispatcher forwards events.
        if (nt6.d((GuardedDispatcher) this.holder.activeDispatcher.get(), this)) {
            this.delegate.onBind(eventArg, eventArg2);
        }
    }
}
