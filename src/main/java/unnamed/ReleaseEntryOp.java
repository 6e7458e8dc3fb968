/*
 * Removes the map entry keyed by the first object argument from state.i. When the key is present,
 * it first pops the top of the list in state.j and restores that value into state.e.
 */
package unnamed;

import java.util.ArrayList;

public final class ReleaseEntryOp extends m05 {
    /**
     * Shared instance with kind 0, one int argument and one object argument.
     */
    public static final ReleaseEntryOp INSTANCE = new ReleaseEntryOp(0, 1, 1);

    public ReleaseEntryOp(int kind, int intArgs, int objectArgs) {
        super(kind, intArgs, objectArgs);
    }

    @Override
    public final void c(zd3 args, e40 applier, csc slots, e63 state, xt9 context) {
        qbb key = (qbb) args.f(0);
        n09 map = (n09) state.i;
        if (map != null && ((r6a) map.g(key)) != null) {
            ArrayList stack = (ArrayList) state.j;
            if (stack != null) {
                // Needs a non-empty list whenever the key is present; a popped null leaves state.e
                // unchanged.
                y09 previous = (y09) stack.remove(stack.size() - 1);
                if (previous != null) {
                    state.e = previous;
                }
            }
            map.k(key);
        }
    }
}
