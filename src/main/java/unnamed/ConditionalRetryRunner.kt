package unnamed

class ConditionalRetryRunner(
  private val mode: Int,
  private val owner: Owner,
  private val block: Function1<*, *>,
) : suspend (Emitter) -> Any? {

  // Resets the policy before the attempt and notifies its handler afterwards,
  // each time only while the emitter reports no pending retry.
  override suspend fun invoke(emitter: Emitter): Any? {
    val dispatcher = Dispatcher.IMMEDIATE
    if (!emitter.shouldRetry()) {
      owner.retryPolicy().reset()
    }
    // Any nonzero mode maps to 1, so only mode 0 produces an attempt flagged 0.
    val attempt = Attempt(if (mode == 0) 0 else 1, null, block)
    val result = emitter.runAttempt(dispatcher, attempt)
    // Asked again after the attempt instead of reusing the first answer.
    if (!emitter.shouldRetry()) {
      val retry = owner.retryPolicy()
      retry.handler.schedule(retry.onScheduled, retry.onCompleted)
    }
    return result
  }
}
