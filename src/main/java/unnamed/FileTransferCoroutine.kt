/*
 * Runs one of two suspendable file operations, chosen by variant: 0 downloads from a URI to a
 * path, any other value writes a value to a file on the IO dispatcher. invoke never runs the
 * operation on its own instance; it builds a fresh one carrying the argument array and starts its
 * invokeSuspend. invokeSuspend is a two-state machine: on first entry it unpacks the arguments,
 * sets fired and starts the operation with itself as continuation, and on resumption it returns
 * what it was resumed with. invoke must therefore come before any resumption.
 */
package unnamed

import expo.modules.filesystem.DownloadOptions
import expo.modules.filesystem.FileSystemFile
import expo.modules.filesystem.FileSystemPath
import expo.modules.filesystem.WriteOptions
import expo.modules.kotlin.types.Either
import java.net.URI
import kotlin.coroutines.Continuation

/**
 * Coroutine body for two file operations. [variant] 0 downloads from a URI to a
 * path; any other value writes to a file on the IO dispatcher.
 */
class FileTransferCoroutine(
    completion: Continuation<Any?>?,
    val transferContext: FileTransferContext,
    val variant: Byte,
) : SuspendLambda(3, completion), TriFunction<CoroutineScope?, Array<Any?>?, Continuation<Any?>?, Any?> {
    /**
     * Holds the argument array from invoke until the first invokeSuspend unpacks it, after which
     * it is set to null.
     */
    var args: Array<Any?>? = null
    /**
     * False until the operation has been started; after that, invokeSuspend takes its result
     * argument as the operation's outcome instead of starting it again.
     */
    var fired: Boolean = false

    /**
     * The scope argument is ignored. A new instance per call keeps args and fired separate for
     * each invocation.
     */
    override fun invoke(p1: CoroutineScope?, p2: Array<Any?>?, p3: Continuation<Any?>?): Any? {
        val ctx = transferContext
        val arr = p2 as Array<Any?>
        val cont = p3 as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> {
                val next = FileTransferCoroutine(cont, ctx, 0)
                next.args = arr
                next.invokeSuspend(Unit)
            }
            else -> {
                val next = FileTransferCoroutine(cont, ctx, 1)
                next.args = arr
                next.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val arguments = args
        val outcome: Any? = when (variant.toInt()) {
            0 -> {
                var res = result
                if (fired) {
                    if (!fired) {
                        fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        // Resumed with the download's outcome, which is returned as it is after
                        // passing through unwrap.
                        unwrap(res)
                        res
                    }
                } else {
                    unwrap(res)
                    val url = arguments!![0] as URI
                    val destination = arguments[1] as FileSystemPath
                    val options = arguments[2] as DownloadOptions
                    val headers = arguments[3] as String
                    val client = transferContext.httpClient
                    val callback = DownloadCallback(transferContext, 5)
                    // Cleared before the call so the instance no longer holds the argument
                    // references while the download runs.
                    args = null
                    fired = true
                    // Whatever download returns, either the suspension marker or an immediate
                    // result, becomes this call's return value.
                    FileDownloader.download(url, destination, options, headers, client, callback, this)
                }
            }
            else -> {
                val marker = SuspensionState.COROUTINE_SUSPENDED
                if (fired) {
                    if (!fired) {
                        fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    unwrap(result)
                } else {
                    unwrap(result)
                    val source = arguments!![0] as FileSystemFile
                    val value = arguments[1] as Either<*, *>
                    val writeOptions = arguments[2] as WriteOptions
                    val input = DispatcherHolder.defaultDispatcher
                    val io = IoDispatcher.instance
                    val write = FileWriteAction(transferContext, source, value, writeOptions, null, 7)
                    args = null
                    fired = true
                    // Returning the marker tells the caller to suspend; otherwise the write
                    // finished without suspending and execution falls through to Unit.
                    if (CoroutineLauncher.runOn(io, write, this) === marker) {
                        return marker
                    }
                }
                // The write path always yields Unit, whether it completed at once or on
                // resumption.
                Unit
            }
        }

        return outcome
    }
}
