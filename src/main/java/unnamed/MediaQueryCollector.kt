/*
 * Runs a media query through the content resolver and turns the resulting cursor into a result.
 * The querier is chosen by SDK level. create copies the query and the coroutine scope into a new
 * instance, and invoke runs that instance's invokeSuspend. On first entry invokeSuspend starts the
 * query with itself as continuation and returns the suspension marker if the query suspends; on
 * resumption the result argument is the cursor. Variant 0 reads each row's id and media type,
 * builds URIs and maps each through the query's c member. Any other variant builds a combined flow
 * over the cursor and collects it. In both cases the cursor is closed once the mapping ends.
 */
package unnamed

import android.database.Cursor
import android.net.Uri
import android.os.Build
import expo.modules.medialibrary.next.objects.query.Query
import java.io.Closeable
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/**
 * Coroutine body that runs a [Query] against the content resolver and maps the
 * resulting cursor; [variant] 0 maps rows to URIs, any other value maps them
 * through a row sequence.
 */
class MediaQueryCollector(
    val query: Query,
    completion: Continuation<Any?>?,
    val variant: Byte,
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Any?>?, Any?> {
    /**
     * Coroutine scope given to create. It is written back before the query suspends so that a
     * resumed call can cast it again.
     */
    var scope: Any? = null
    var fired: Boolean = false

    /**
     * Both branches build the same kind of instance and differ only in the variant they pass on.
     */
    override fun create(p1: Any?, p2: Continuation<*>?): Continuation<*> {
        val q = query
        return when (variant.toInt()) {
            0 -> {
                val next = MediaQueryCollector(q, p2 as Continuation<Any?>?, 0)
                next.scope = p1
                next
            }
            else -> {
                val next = MediaQueryCollector(q, p2 as Continuation<Any?>?, 1)
                next.scope = p1
                next
            }
        }
    }

    /**
     * Each invocation runs a fresh instance from create, so this instance's fields are never
     * changed by invoke.
     */
    override fun invoke(p1: CoroutineScope?, p2: Continuation<Any?>?): Any? {
        return when (variant.toInt()) {
            0 -> (create(p1, p2) as MediaQueryCollector).invokeSuspend(Unit)
            else -> (create(p1, p2) as MediaQueryCollector).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val outcome: Any? = when (variant.toInt()) {
            0 -> {
                val source = query.h
                val projection = query.g
                val q = query
                val scope = scope as CoroutineScope
                var res = value
                val marker = SuspensionState.COROUTINE_SUSPENDED
                val cursor: Any?
                if (fired) {
                    if (!fired) {
                        fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    unwrap(res)
                    cursor = res
                } else {
                    unwrap(res)
                    // The querier implementation depends on the API level.
                    val querier: ContentQuerier = if (Build.VERSION.SDK_INT >= 30) {
                        MediaCursorApi30(q.f, projection, source, q.i, q.j)
                    } else {
                        KeychainMigrationTask(q.f, projection, source, q.i, q.j, 10)
                    }
                    // These are the only two columns requested, and they are exactly the two
                    // looked up below with getColumnIndexOrThrow. Dropping either one makes that
                    // lookup throw.
                    val columns = arrayOf("_id", "media_type")
                    this.scope = scope
                    fired = true
                    val resolver = q.e
                    value = querier.query(columns, resolver, this)
                    cursor = value
                    // If the query suspended, the marker is returned at once. Execution continues
                    // at the resumption branch above, with the cursor as result.
                    if (cursor === marker) {
                        return marker
                    }
                }

                (cursor as Cursor).use { receiver ->
                    ensureActive(scope)
                    val idIndex = receiver.getColumnIndexOrThrow("_id")
                    val typeIndex = receiver.getColumnIndexOrThrow("media_type")
                    val rows = CursorIterator(receiver, 2)
                    val collected = ArrayList<Any?>(sizeOrDefault(rows as Iterable<Any?>, 10))
                    val iterator = rows.iterator()
                    while (iterator.hasNext()) {
                        val row = iterator.next() as Cursor
                        // Builds one URI per row from the row's id and its media type, in cursor
                        // order.
                        collected += MediaUriFactory.create(row.getLong(idIndex), CursorColumns.valueAt(row, typeIndex))
                    }

                    // A second pass maps every URI through the query's c member and keeps the
                    // cursor's row order.
                    val wrapped = ArrayList<Any?>(sizeOrDefault(collected, 10))
                    val wrapper = query.c
                    for (uri in collected) {
                        wrapped += wrapper.a(uri as Uri)
                    }

                    // This list is the value of the use block and so becomes the outcome; the
                    // cursor is closed after the block returns or throws.
                    wrapped.toImmutable()
                }
            }
            else -> {
                val source = query.h
                val projection = query.g
                val q = query
                val scope = scope as CoroutineScope
                var res = value
                val marker = SuspensionState.COROUTINE_SUSPENDED
                val cursor: Any?
                if (fired) {
                    if (!fired) {
                        fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    unwrap(res)
                    cursor = res
                } else {
                    unwrap(res)
                    val querier: ContentQuerier = if (Build.VERSION.SDK_INT >= 30) {
                        MediaCursorApi30(q.f, projection, source, q.i, q.j)
                    } else {
                        KeychainMigrationTask(q.f, projection, source, q.i, q.j, 10)
                    }
                    // This variant asks for the column set defined by AssetQueryColumns rather
                    // than just id and media type.
                    value = AssetQueryColumns.projection
                    val resolver = q.e
                    this.scope = scope
                    fired = true
                    value = querier.query(value, resolver, this)
                    cursor = value
                    if (cursor === marker) {
                        return marker
                    }
                }

                (cursor as Closeable).use { closeable ->
                    val receiver = closeable as Cursor
                    ensureActive(scope)
                    val count = CursorFlowFactory.create(receiver)
                    val reader = CursorReaderFlow(receiver, null, 1)
                    val first = CursorFlowMapping(count, 17)
                    val mapper = CursorFlowMapper(reader, 3)
                    val combined = FlowCombiner(mapper, first)
                    val second = CursorFlowMapping(q, 18)
                    // Collecting inside use means the flow built on the cursor is consumed
                    // completely before use closes the cursor, and the collected value is returned
                    // directly.
                    return FlowCollector2.collectAll(FlowCombiner(combined, second))
                }
            }
        }

        // Reached only by variant 0; the other variant returns from inside its use block.
        return outcome
    }
}
