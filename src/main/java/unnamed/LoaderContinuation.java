/*
 * Keeps a suspended ContentLoader.load call's state between suspension points. On resumption,
 * invokeSuspend stores the result, flags the label and re-enters load with itself.
 */
package unnamed;

import java.util.Iterator;

public final class LoaderContinuation extends BaseContinuation {
    public String savedKey;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ContentLoader owner;

    public LoaderContinuation(ContentLoader loader, BaseContinuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this, null, null, null);
    }
}
