/*
 * Collects values from a flow derived from owner into collector, applying timeoutMillis to each
 * round of a select loop.
 */
package unnamed

import com.ixrevan.sns.internal.features.presentation.prooface.session.g.d
import kotlin.coroutines.coroutineContext

class TimeoutFlowCollector(val timeoutMillis: Long, val owner: d) : qg5 {

    override suspend fun invoke(scope: ww2, collector: a35) {
        val timeout = timeoutMillis
        // A timeout of zero or below fails before any flow is built.
        if (g34.c(timeout, 0L) <= 0) throw xud("Timed out immediately", null)
        val preDeserializationFlow = efh.c(owner, 0, 2)
        val deserializationFlow =
            (preDeserializationFlow as? fv1) ?: jv1(preDeserializationFlow, null, 0, null, 14)
        val values = deserializationFlow.j(scope)
        // Keeps selecting until the select result is false
        do {
            val current = z9c(coroutineContext)
            current.f(values.m(), f04(collector, null, 6.toByte()))
            pug.d(
                current,
                n7h.e(timeout),
                p35(timeout, null)
            )
        } while (z9c.c(current) as Boolean)
    }
}
