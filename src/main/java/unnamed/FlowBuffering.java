/*
 * Adds a helper that calls buffer and fills in defaults chosen by a bit mask.
 */
package unnamed;

public interface FlowBuffering extends DataFlow {
   // Applies the default for every parameter whose bit is set in the mask.
   static DataFlow launchWithDefaults(FlowBuffering buffering, ExecutionContext context, int capacity, OverflowStrategy onBufferOverflow, int launchSpecification) {
      if ((launchSpecification & 1) != 0) {
         context = EmptyExecutionContext.INSTANCE;
      }

      // Example: mask 6 sets bits 2 and 4, so capacity becomes -3 and the strategy becomes
      // SUSPEND, while the given context is kept.
      if ((launchSpecification & 2) != 0) {
         capacity = -3;
      }

      if ((launchSpecification & 4) != 0) {
         onBufferOverflow = OverflowStrategy.SUSPEND;
      }

      return buffering.buffer(context, capacity, onBufferOverflow);
   }

   DataFlow buffer(ExecutionContext context, int capacity, OverflowStrategy onBufferOverflow);
}
