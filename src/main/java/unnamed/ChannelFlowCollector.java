/*
 * Wraps an upstream flow with a run context, buffer capacity and overflow strategy, and collects
 * by handing the collector straight to the upstream. create makes a copy over the same upstream
 * with new settings.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChannelFlowCollector extends FlowOperator {
   public ChannelFlowCollector(FlowSource flow, RunContext context, int capacity, OverflowStrategy onBufferOverflow) {
      super(flow, context, capacity, onBufferOverflow);
   }

   // Each bit set in mask replaces the matching argument with its default.
   public ChannelFlowCollector(FlowSource flow, RunContext context, int capacity, OverflowStrategy onBufferOverflow, int mask) {
      // Example: mask 6 gives EmptyRunContext and capacity -3 while keeping the given overflow
      // strategy.
      super(flow, (mask & 2) != 0 ? EmptyRunContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? OverflowStrategy.SUSPEND : onBufferOverflow);
   }

   @Override
   public final FusibleSource create(RunContext context, int capacity, OverflowStrategy onBufferOverflow) {
      return new ChannelFlowCollector(this.flow, context, capacity, onBufferOverflow);
   }

   @Override
   public final FlowSource upstream() {
      return this.flow;
   }

   @Override
   public final Object flowCollect(FlowSink collector, Continuation continuation) {
      Object result = this.flow.collect(collector, continuation);
      // The suspension marker is passed back so the caller suspends. Any finished result becomes
      // Unit.
      return result == CoroutineSuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
