package unnamed

/**
 * Turns the current subscriber count into sharing commands: starts while anyone is subscribed,
 * otherwise stops after the configured delay and resets the replay cache once it expires.
 */
class WhileSubscribedCollector(
    private val strategy: WhileSubscribedStarter,
) {
    suspend operator fun invoke(collector: ValueCollector, subscriptionCount: Int) {
        val replayExpiration = strategy.replayExpirationMillis
        if (subscriptionCount > 0) {
            collector.emit(ShareCommand.START)
            return
        }
        // With no subscribers, the collector waits stopTimeoutMillis first. A zero replay
        // expiration skips the plain STOP and resets the cache at once.
        KotlinHelpers.delay(strategy.stopTimeoutMillis)
        if (replayExpiration > 0L) {
            collector.emit(ShareCommand.STOP)
            KotlinHelpers.delay(replayExpiration)
        }
        collector.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
