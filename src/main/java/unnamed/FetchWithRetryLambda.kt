/*
 * Hands the four inputs to a RetryFetchBlock run on owner.dispatcher and returns that run's
 * result.
 */
package unnamed

suspend fun fetchWithRetry(
    owner: ResourceFetcher,
    getResource: StateValue,
    baseDelay: DelayConfig,
    maxRetries: StateValue,
    multiplier: StateValue
): Any? = CoroutineRunner.runIn(
    owner.dispatcher,
    RetryFetchBlock(getResource, baseDelay, maxRetries, multiplier, null, 1)
)
