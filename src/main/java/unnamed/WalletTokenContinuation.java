/*
 * Continuation for StateMachine.fetch. On resume it stores the result, sets the sign bit of label,
 * and calls fetch again with itself so the owner can continue.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class WalletTokenContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ResultHolder resultHolder;
   public StateMachine stateMachine;
   public final StateMachine owner;

   public WalletTokenContinuation(StateMachine machine, Continuation continuation) {
      super(continuation);
      this.owner = machine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetch(this);
   }
}
