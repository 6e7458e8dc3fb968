/*
 * A data source whose request starts as soon as it is constructed: it copies the context extras,
 * reports the start to the listener chain, then hands the producer a consumer bound to this
 * object. Results arrive through handleNewResult. kind decides whether results are ResourceRef
 * handles that must be cloned when handed out and closed when discarded.
 */
package unnamed;

public final class RetryingTask extends DataSourceBase {
    public final byte kind;
    public final SettableRequestContext task;
    public final RequestListenerChain scheduler;

    public RetryingTask(ResultProducer producer, SettableRequestContext context, RequestListenerChain listener, byte kind) {
        super();
        this.kind = kind;
        producer.getClass();
        this.task = context;
        this.scheduler = listener;
        Tracing.isTracing();
        this.extras = context.extras;
        Tracing.isTracing();
        listener.onRequestStart(context);
        Tracing.isTracing();
        // Production starts last, so the listener has already received onRequestStart before any
        // result can come in.
        producer.produceResults(new ProducerConsumer(this, (byte)0), context);
    }

    @Override
    public final void closeResult(Object object) {
        switch(this.kind) {
            case 0: {
                // For kind 0, each discarded result is a ResourceRef that is released here.
                ResourceRef.closeSafely(((ResourceRef)object));
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final boolean close() {
        if(!super.close()) {
            return false;
        }
        // Cancellation is reported and the context cancelled only while the request has not yet
        // finished.
        if(!this.isFinished()) {
            RequestListenerChain listener = this.scheduler;
            RequestContext context = this.task;
            listener.onRequestCancellation(context);
            context.cancel();
        }
        return true;
    }

    @Override
    public final Object getResult() {
        switch(this.kind) {
            case 0: {
                // A clone is handed out, so the caller owns a reference separate from the one this
                // source keeps and closes later.
                return ResourceRef.cloneOrNull(((ResourceRef)super.getResult()));
            }
            default: {
                return super.getResult();
            }
        }
    }

    public final void handleNewResult(Object result, int status, RequestContext context) {
        context.getClass();
        // The lowest status bit marks the final result.
        boolean isLast = true;
        if((status & 1) != 1) {
            isLast = false;
        }
        // Success is reported only for a final result that setResult accepted. Intermediate
        // results, such as status 2, update the value without notifying the listener.
        if(this.setResult(result, isLast, context.extras) && isLast) {
            this.scheduler.onRequestSuccess(this.task);
        }
    }
}
