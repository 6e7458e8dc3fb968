/*
 * Reads stored data together with its version, applies suspend transforms, and records metrics for
 * new sessions, all against caller-supplied stores. readOrRecover fills two caller-owned Ref
 * holders in place, so on failure the caller keeps whatever they already held. updateData and
 * recordSessionMetrics each do their whole read-check-write sequence in one call.
 */
package unnamed

import expo.modules.appmetrics.storage.MetricsDatabase
import kotlin.jvm.internal.Ref

// Reads the stored data and its version; on corruption the current value is written back instead.
suspend fun readOrRecover(newData: Ref.ObjectRef<Any?>,
                          store: PersistentStore,
                          version: Ref.IntRef) {
    try {
        // If readData throws, this assignment never runs, so newData keeps the value the caller
        // put in it, and that value is what the catch block persists.
        newData.element = store.connection.withReader { readData() }
        version.element = store.coordinator.currentVersion()
    } catch (e: CorruptedDataException) {
        // The version comes from the write instead of the coordinator, so the caller sees the
        // version of the recovered data.
        version.element = store.persist(newData.element, true)
    }
}

// Applies the transform to the current value and persists the result when it changed.
suspend fun updateData(store: PersistentStore,
                       context: ExecutionContext,
                       transform: suspend (Any?) -> Any?): Any? {
    val current = store.readState(true)
    val newData = runWithContext(context) { transform(current.value) }
    // The hash recorded when the state was read is checked again after the transform. If the
    // transform changed the current value in place, for example by adding to a list and returning
    // it, the hash no longer matches and the update fails. A null value counts as hash 0.
    if ((current.value?.hashCode() ?: 0) != current.valueHash) {
        throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
    // The comparison uses equals, so a transform that returns an equal value causes no write, but
    // its result is still returned.
    if (current.value != newData) {
        store.persist(newData, true)
    }
    return newData
}

// Stores a new session with its metrics; an already known session is left untouched.
suspend fun recordSessionMetrics(repository: MetricsRepository,
                                 sessionId: String,
                                 sessionName: String,
                                 metric: MetricEntry) {
    val database: MetricsDatabase = repository.database
    // A session that is already found ends the call here, so metric rows are only ever inserted
    // along with a newly inserted session record.
    if (database.w().find(sessionId) != null) {
        return
    }
    database.w().insert(SessionRecord(sessionId, sessionName, timestampNow()))
    database.x().insertAll(MetricsRepository.buildMetricRows(sessionId, toMetricList(metric)))
}
