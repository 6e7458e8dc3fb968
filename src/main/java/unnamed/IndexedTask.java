/*
 * Subscribes to its upstream source with the given receiver wrapped in an IndexedReceiver that
 * carries this task's fixed index.
 */
package unnamed;

public final class IndexedTask extends UpstreamOperator {
    public final int index;

    public IndexedTask(UpstreamSource context, int i) {
        super(context);
        this.index = i;
    }

    @Override
    public final void attach(Receiver completer) {
        source.subscribe(new IndexedReceiver(completer, this.index));
    }
}
