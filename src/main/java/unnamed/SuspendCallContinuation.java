/*
 * Continuation for SuspendReceiver.call that stores each resumed result and re-enters call with
 * itself.
 */
package unnamed;

/** Continuation for the suspending {@link SuspendReceiver#call} invocation. */
public final class SuspendCallContinuation extends Continuation2 {
  public Object result;

  public int label;

  public final SuspendReceiver it;

  public SuspendCallContinuation(final SuspendReceiver it, final Continuation2 completion) {
    super(completion);

    this.it = it;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;

    // The sign bit is set on label before call is re-entered, with every other argument passed as
    // null.
    this.label |= Integer.MIN_VALUE;

    return it.call(null, null, null, null, null, null, null, null, this);
  }
}
