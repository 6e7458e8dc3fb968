/*
 * Adapts one untyped callback to many input shapes. The kind byte chooses how p1 is cast or
 * converted before action runs. A wrong argument type for the kind throws ClassCastException.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.margelo.nitro.nitrofetch.NitroResponse

class CallbackWrapper(val action: (Any?) -> Any?, val kind: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0.toByte() -> action(p1 as String)
            1.toByte() -> action(p1 as DecoderEvent)
            2.toByte() -> {
                val e = p1 as GestureNode
                // Kind 2 returns action's result as a Boolean only for GestureWrapper nodes. Any
                // other node calls CoroutineErrors.fail and yields null.
                return if (e is GestureWrapper) {
                    action(e.target) as Boolean
                } else {
                    CoroutineErrors.fail("Node is not a GestureNode instance")
                    null
                }
            }
            // Kind 3 hands action a copy of the response with redirected set to true.
            3.toByte() -> action(
                (p1 as NitroResponse).copy(
                    redirected = true
                )
            )
            // Kind 4 posts the work to the main looper, so action runs later and not inside
            // invoke.
            4.toByte() -> Handler(Looper.getMainLooper()).post(DispatchTask(action, p1 as Drawable, 17.toByte()))
            5.toByte() -> {
                val res = p1 as String
                // An empty string maps to EmptyTextResult.instance. For example, "" gives the
                // instance and "ok" gives TextResult("ok").
                action(if (res.isNotEmpty()) TextResult(res) else EmptyTextResult.instance)
            }
            6.toByte() -> action(p1 as List<*>)
            7.toByte() -> action(CollectionSizing.fromUri(p1 as Uri))
            8.toByte() -> action(CollectionSizing.fromUri(p1 as Uri))
            9.toByte() -> action(p1 as List<*>)
            10.toByte() -> action(p1 as List<*>)
            11.toByte() -> {
                val res = p1 as String
                action(if (res.isNotEmpty()) TextResult(res) else EmptyTextResult.instance)
            }
            // Unlike kinds 5 and 11, kind 12 wraps even an empty string.
            12.toByte() -> action(TextResult(p1 as String))
            13.toByte() -> {
                // Kind 13 records entry.g() into Registry.openIds under Registry.lock and then
                // returns the entry.
                val entry = action(p1 as Input) as rtc
                synchronized(Registry.lock) {
                    Registry.openIds = Registry.openIds.l(entry.g())
                }
                return entry
            }
            else -> return action(p1 as Long)
        }
        // Kinds 0–12 other than 2 discard action's result and return Unit. Only kinds 2, 13 and
        // the Long fallback return a value.
        return Unit
    }
}
