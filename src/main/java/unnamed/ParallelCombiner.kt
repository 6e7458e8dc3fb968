/*
 * Combines several flows by launching one forwarder per flow; each forwarder sends indexed values
 * into a shared channel, which invokeSuspend then drains. values keeps the latest value per flow,
 * starting at the uninitialized marker. remaining counts the flows that have not emitted yet, and
 * versions records the round each flow last contributed to. Whenever a round ends and every flow
 * has emitted, the transform gets the values. Each suspension stores these locals in fields and
 * sets label, so a resume continues the loop.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

/**
 * Collects all [flows] in parallel and, once each of them has emitted, passes the latest
 * values to [transform] after every round of updates.
 */
class ParallelCombiner(
    val collector: ResultCollector,
    val arrayFactory: ArrayFactory,
    val transform: CombineTransform,
    continuation: Continuation<*>?,
    val flows: Array<SourceFlow>,
) : PlanArgs(2, continuation),
    Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * 0 is the first run. 1 resumes after a channel receive, and 2 and 3 resume after a transform
     * call.
     */
    var label: Byte = 0
    /**
     * The scope passed to create. It is used only to launch the forwarders at label 0 and is
     * cleared at every suspension.
     */
    var scope: Any? = null
    lateinit var values: Array<Any?>
    lateinit var channel: UpdateChannel
    /**
     * Per-flow round marks. They start at 0 and the first round is 1, so no flow counts as already
     * seen.
     */
    lateinit var versions: ByteArray
    var size: Int = 0
    var remaining: Int = 0
    /**
     * A byte-sized round counter kept as an Int, so 127 plus one wraps to -128.
     */
    var version: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val transform = this.transform
        val combiner = ParallelCombiner(collector, arrayFactory, transform, completion, flows)
        combiner.scope = value
        return combiner
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? {
        return (create(p1, p2) as ParallelCombiner).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope as CoroutineScope?
        val label = this.label.toInt()
        val uninitialized = FlowMarkers.UNINITIALIZED
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val channel: UpdateChannel
        val versions: ByteArray
        val values: Array<Any?>
        var remaining: Int
        val size: Int
        var received: Any?
        var version: Int
        if (label == 1) {
            version = this.version
            remaining = this.remaining
            size = this.size
            versions = this.versions
            channel = this.channel
            values = this.values
            ResultUnwrapper.check(result)
            received = (result as ChannelResult).holder
        } else {
            val previous: Int
            // Labels 2 and 3 resume after the transform and start the next round from the saved
            // version.
            if (label != 0) {
                if (label != 2) {
                    if (label != 3) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    previous = this.version
                    remaining = this.remaining
                    size = this.size
                    versions = this.versions
                    channel = this.channel
                    values = this.values
                    ResultUnwrapper.check(result)
                } else {
                    previous = this.version
                    remaining = this.remaining
                    size = this.size
                    versions = this.versions
                    channel = this.channel
                    values = this.values
                    ResultUnwrapper.check(result)
                }
            } else {
                ResultUnwrapper.check(result)
                size = flows.size
                // With no flows, nothing is collected and the transform is never called.
                if (size == 0) {
                    return Unit
                }
                values = arrayOfNulls(size)
                ArrayUtils.fill(0, size, uninitialized, values)
                channel = Channels.create(size, null, null, 6)
                // One counter shared by every forwarder.
                val pending = AtomicInteger(size)
                for (i in 0 until size) {
                    Builders.launch(scope, null, null, IndexedForwarder(flows, i, pending, channel, null, 1.toByte()), 3)
                }
                versions = ByteArray(size)
                previous = 0
                remaining = size
            }
            // Each round gets its own version so that a flow contributes at most one value per round.
            version = (previous + 1).toByte().toInt()
            this.scope = null
            this.values = values
            this.channel = channel
            this.versions = versions
            this.size = size
            this.remaining = remaining
            this.version = version
            this.label = 1
            received = channel.receiveCatching(this)
            if (received == suspended) {
                return suspended
            }
        }
        do {
            // When the receive result holds no item, the loop ends and the method returns Unit.
            var item = ChannelResult.getOrNull(received) as IndexedItem? ?: return Unit
            while (true) {
                val index = item.index
                val old = values[index]
                values[index] = item.value
                // Only a flow's first value lowers remaining.
                if (old === uninitialized) {
                    remaining--
                }
                // Example: flow 0 sends a and then b before the loop drains them. a is stored and
                // marked. b overwrites it, and because the mark is already set the round ends, so
                // the transform sees b.
                if (versions[index].toInt() == version) {
                    break
                }
                versions[index] = version.toByte()
                // Further items are taken without suspending until the channel is empty.
                item = ChannelResult.getOrNull(channel.tryReceive()) as IndexedItem? ?: break
            }
            // Until every flow has emitted once, rounds only update values and never call the
            // transform.
            if (remaining == 0) {
                val output = arrayFactory.invoke() as Array<Any?>?
                val collector = this.collector
                val transform = this.transform
                // With no output array, the live values array itself goes to the transform.
                // Otherwise the values are copied into the factory's array first.
                if (output == null) {
                    this.scope = null
                    this.values = values
                    this.channel = channel
                    this.versions = versions
                    this.size = size
                    this.remaining = remaining
                    this.version = version
                    this.label = 2
                    if (transform.invoke(collector, values, this) == suspended) {
                        // A suspended transform leaves the loop, and the method returns the
                        // suspension marker. The resume comes back through label 2 or 3.
                        break
                    }
                } else {
                    ArrayUtils.copyInto(values, 0, output, 0, 14)
                    this.scope = null
                    this.values = values
                    this.channel = channel
                    this.versions = versions
                    this.size = size
                    this.remaining = remaining
                    this.version = version
                    this.label = 3
                    if (transform.invoke(collector, output, this) == suspended) {
                        break
                    }
                }
            }
            // A new round starts whether or not the transform ran.
            version = (version + 1).toByte().toInt()
            this.scope = null
            this.values = values
            this.channel = channel
            this.versions = versions
            this.size = size
            this.remaining = remaining
            this.version = version
            this.label = 1
            received = channel.receiveCatching(this)
        } while (received != suspended)
        return suspended
    }
}
