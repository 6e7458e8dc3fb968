/*
 * Multipurpose holder whose three slots, primary, secondary and tertiary, hold different objects
 * depending on the constructor used. Each method casts the slots to the types it expects, so a
 * method only works on an instance built by the matching constructor and otherwise throws
 * ClassCastException. The roles include a work-request builder (UUID, p7f, tag set), a
 * styled-attribute reader (Context, TypedArray), a recorder video-data listener, layout-index
 * queries over a w0a, a session check and two factory branches in get.
 */
package unnamed

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.camera.core.Logger

import app.backpack.mobile.standalone.R

import com.google.android.gms.tasks.Task

import io.intercom.android.sdk.models.HostAppState

import java.util.Collections
import java.util.LinkedHashSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * type stores the constructor's tag. In this class only get reads it, to pick between its two
 * factories.
 */
class ResourceHolder(
    var primary: Any?,
    var secondary: Any?,
    var tertiary: Any?,
    val type: Byte
) : Tracker, Listener<Any>, Observer<Any?> {
    /**
     * Builder setup (type 0): a random UUID, a p7f keyed by that UUID's string and the worker
     * class name, and a tag set seeded with the class name.
     */
    constructor(workerClass: Class<*>) : this(null, null, null, 0) {
        primary = UUID.randomUUID()
        secondary = p7f(
            id = Objects.requireNonNull((primary as UUID).toString()),
            workerClassName = workerClass.name
        )
        tertiary = LinkedHashSet<String>(ca8.a(1)).also {
            u50.R(arrayOf(workerClass.name), it)
        }
    }

    /**
     * Type 8 puts an x6c wrapping qm in tertiary. If the fragment found under the tag is an amc,
     * the callback is assigned to it; any other result is ignored.
     */
    constructor(b: androidx.fragment.app.a0, c: jmc, qm: qm3) : this(b, c, x6c(qm, 6.toByte()), 8) {
        val callback = tertiary as x6c
        val fragment = b.F("SignInWithAppleButton-\$id-SignInWebViewDialogFragment")
        val dialog = if (fragment is amc) fragment else null
        if (dialog != null) {
            dialog.C0 = callback
        }
    }

    constructor(b: ki6, c: lo6, d: ki6) : this(b, c, d, 11)

    constructor(b: c1a) : this(b, null, null, 1)

    /**
     * The Context goes to primary and the TypedArray to secondary, which is the order the
     * attribute readers cast.
     */
    constructor(c: TypedArray, b: Context) : this(b, c, null, 9)

    constructor(b: Context, c: LocationManager) : this(b, c, kad(), 10)

    /**
     * Type 2 sets primary to a jm8 menu and tertiary to a zm8 helper, and wires the menu back to
     * this holder through b4h.
     */
    constructor(context: Context, c: View) : this(null, c, null, 2) {
        val menu = jm8(context)
        primary = menu
        menu.e = b4h(this)
        val helper = zm8(context, menu, c, false, R.attr.popupMenuStyle, 0)
        tertiary = helper
        helper.f = 0
        helper.j = cha()
    }

    constructor(b: ConcurrentHashMap<*, *>, c: yla, d: tv8, c1: Class<*>) : this(b, c, d, 4)

    /**
     * Every type except 13 gets a fresh n09 in primary.
     */
    constructor(b1: Byte) : this(null, null, null, b1) {
        if (b1 != 13.toByte()) {
            primary = n09()
        }
    }

    constructor(d: jcb, b: gh1, c: zl0) : this(b, c, d, 5)

    /**
     * Returns the request built from the current slots, or null when the expedited checks fail.
     * After that it re-keys the builder with a new UUID and a new p7f made from the old fields, so
     * the returned request and later builds do not share the same spec object.
     */
    fun build(): fs9? {
        val request = fs9(primary as UUID, secondary as p7f, tertiary as Set<String>)
        val constraints = (secondary as p7f).j
        // Counts as constrained when collection i is non-empty or any of e, c or d is set. For
        // example, an empty i with all three false gives false.
        val hasConstraints = !((constraints.i as Collection<*>).isEmpty() && !constraints.e && !constraints.c && !constraints.d)
        val p = secondary as p7f
        if (p.q) {
            if (hasConstraints) {
                hbf.c("Expedited jobs only support network and storage constraints")
                return null
            }
            if (p.g > 0L) {
                hbf.c("Expedited jobs cannot be delayed")
                return null
            }
        }
        if (p.x == null) {
            // When x is unset, it is derived from c split on ".": a single part is used as is,
            // otherwise q62.V of the parts. A result longer than 127 characters goes through
            // w7d.d0(127, …).
            val parts = w7d.U(p.c, arrayOf("."), 6)
            val s = if (parts.size == 1) parts[0] as String else q62.V(parts) as String
            p.x = if (s.length > 127) w7d.d0(127, s) else s
        }

        val id = UUID.randomUUID()
        primary = id
        secondary = with(secondary as p7f) {
            p7f(
                id.toString(),
                b,
                c,
                d,
                n63(e),
                n63(f),
                g,
                h,
                i,
                dm2(j),
                k,
                l,
                m,
                n,
                o,
                this.p,
                q,
                r,
                s,
                u = u,
                v = v,
                w = w,
                x = x
            )
        }
        return request
    }

    /**
     * Tries the resource id through pkg.b first. It falls back to TypedArray.getColorStateList
     * when there is no id or pkg.b returns null.
     */
    fun colorStateListAt(i: Int): ColorStateList? {
        (secondary as TypedArray).run {
            if (hasValue(i)) {
                val resourceId = getResourceId(i, 0)
                if (resourceId != 0) {
                    pkg.b(primary as Context, resourceId)?.let {
                        return it
                    }
                }
            }

            return getColorStateList(i)
        }
    }

    fun drawableAt(i: Int): Drawable? {
        (secondary as TypedArray).run {
            if (hasValue(i)) {
                val resourceId = getResourceId(i, 0)
                if (resourceId != 0) {
                    // With a non-zero resource id, fog.c's result is returned as is, even null,
                    // with no TypedArray fallback.
                    return fog.c(primary as Context, resourceId)
                }
            }

            return getDrawable(i)
        }
    }

    override fun onStopped() {
        (primary as gh1).b(null)
    }

    /**
     * Until d.E is set, only keyframes are kept, and at most one at a time. When d.q() is true and
     * d.Y is empty, the latest keyframe waits in d.X; otherwise d.H(s) starts. Non-keyframes are
     * closed, and d.t being true drops everything.
     */
    override fun onData(z: Keyframe) {
        val s = secondary as zl0
        val d = tertiary as jcb
        if (d.E == null) {
            if (!d.t) {
                val cached = d.X
                var replacedCache = false
                if (cached != null) {
                    // The older cached keyframe is closed before it is replaced, so only one
                    // cached frame ever stays open.
                    cached.close()
                    d.X = null
                    replacedCache = true
                }

                if (z.isKeyFrame()) {
                    // The keyframe is stored and not closed, because d.X now owns it.
                    d.X = z
                    // Hold the keyframe until audio has started.
                    if (d.q() && d.Y.isEmpty()) {
                        if (replacedCache) {
                            Logger.d("Recorder", "Replaced cached video keyframe with newer keyframe.")
                            return
                        }
                        Logger.d(
                            "Recorder",
                            "Cached video keyframe while we wait for first audio sample before starting muxer."
                        )
                        return
                    }

                    Logger.d("Recorder", "Received video keyframe. Starting muxer...")
                    d.H(s)
                    return
                }

                if (replacedCache) {
                    Logger.d(
                        "Recorder",
                        "Dropped cached keyframe since we have new video data and have not yet received audio data."
                    )
                }
                Logger.d(
                    "Recorder",
                    "Dropped video data since muxer has not yet started and data is not a keyframe."
                )
                val encoder = d.H
                encoder.h.execute(la4(encoder, 3.toByte()))
                z.close()
                return
            }
            Logger.d("Recorder", "Drop video data since recording is stopping.")
            z.close()
            return
        }

        // use closes the frame after d.P returns, even if d.P throws.
        z.use {
            d.P(it, s)
        }
    }

    fun cachedDrawableAt(i: Int): Drawable? {
        (secondary as TypedArray).run {
            if (hasValue(i)) {
                val resourceId = getResourceId(i, 0)
                if (resourceId != 0) {
                    val manager = uy.a()
                    val context = primary as Context
                    // The lookup runs while holding the manager's own monitor. It returns null
                    // when there is no resource id, with no TypedArray fallback.
                    synchronized(manager) {
                        return manager.a.e(context, resourceId, true)
                    }
                }
            }

            return null
        }
    }

    override fun onFailure(y: Listener2) {
        (primary as gh1).d(y)
    }

    override fun get(): Any {
        return when (type) {
            // Type 6 builds a p1c, and every other type builds a bec. Each slot is resolved
            // through its own get call.
            6.toByte() -> p1c(
                (primary as dtb).get() as BluetoothAdapterHolder,
                (secondary as Listener<*>).get() as ps6,
                (tertiary as elb).get() as ofd
            )
            else ->
                bec(
                    (primary as Listener<*>).get() as ConnectionHandler,
                    (secondary as f89).get() as BluetoothGatt,
                    (tertiary as owb).get() as owb
                )
        }
    }

    override fun onConfigUpdate(f: com.ixrevan.sns.internal.core.domain.f) {
        (tertiary as jcb).I = f
    }

    fun firstIndex(): Int {
        return if (layoutInfo().a.isNotEmpty()) {
            // First item's index minus h, clamped at 0, computed as Long. For example, index 3
            // with h 5 gives -2, which becomes 0. An empty list returns -1.
            val position: Long =
                ((q62.L(layoutInfo().a)) as af8).a.toLong() - layoutInfo().h
            if (position < 0L) {
                0
            } else {
                position.toInt()
            }
        } else {
            -1
        }
    }

    fun fontAt(i: Int, style: Int, callback: rz): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(i, 0)
        if (resourceId != 0) {
            // The TypedValue is created on first use and cached in tertiary for reuse on later
            // calls.
            var value = tertiary as TypedValue?
            if (value == null) {
                value = TypedValue()
                tertiary = value
            }
            val context = primary as Context
            // A restricted context or a zero resource id returns null.
            if (!context.isRestricted) {
                return fnb.b(context, resourceId, value, style, callback, true, false)
            }
        }
        return null
    }

    fun hasItems() = layoutInfo().a.isNotEmpty()

    fun lastIndex(): Int {
        return if (layoutInfo().a.isNotEmpty()) {
            // Last item's index plus h, clamped to itemCount() - 1. For example, index 8, h 3 and
            // count 10 gives 11, which becomes 9. This needs primary to be a c1a.
            val position: Long =
                ((q62.V(layoutInfo().a)) as af8).a.toLong() + layoutInfo().h
            val maxIndex: Long = itemCount() - 1L
            if (position > maxIndex) {
                maxIndex.toInt()
            } else {
                position.toInt()
            }
        } else {
            -1
        }
    }

    fun layoutInfo(): w0a {
        val info = secondary as w0a?
        if (info == null) {
            // A null secondary calls nt6.k and then throws NullPointerException. Every layout
            // query goes through this method.
            nt6.k("layoutInfo")
            throw NullPointerException()
        }
        return info
    }

    fun distanceAfter(): Int {
        if (layoutInfo().a.isEmpty()) {
            return 0
        }
        // Absolute value of the last item's k plus b plus c minus g. An empty list returns 0.
        val visiblePixelsAfter = Math.abs(
            (q62.V(layoutInfo().a) as af8).k + layoutInfo().b + layoutInfo().c - layoutInfo()
                .g
        )
        return visiblePixelsAfter
    }

    fun distanceBefore(): Int {
        if (layoutInfo().a.isEmpty()) {
            return 0
        }
        val firstItem: af8 =
            (q62.L(layoutInfo().a)) as af8
        // Only a non-positive offset counts. For example, f 30 and k 10 gives -20, which returns
        // 20, while a positive offset returns 0.
        val firstItemDistanceFromViewStart = -layoutInfo().f + firstItem.k
        return Math.abs(
            if (firstItemDistanceFromViewStart <= 0) {
                firstItemDistanceFromViewStart
            } else {
                0
            }
        )
    }

    override fun onComplete(task: Task<Any?>) {
        with(primary as lsb) {
            val rnc = a
            // The key is removed under the map's lock, then the scheduled future is cancelled with
            // cancel(false), so it is not interrupted if it is already running.
            synchronized((rnc)) { rnc.remove(secondary as String) }
            (tertiary as ScheduledFuture<*>).cancel(false)
        }
    }

    fun entriesFor(bs: ByteArray): List<*> {
        (primary as ConcurrentHashMap<zla, List<*>>)[zla(bs)]?.let {
            return it
        }
        return Collections.EMPTY_LIST
    }

    fun itemCount(): Int = ((primary as c1a).invoke() as Number).toInt()

    fun recycle() {
        (secondary as TypedArray).recycle()
    }

    fun checkSession() {
        with(secondary as lo6) {
            // Runs only when the host is in the foreground and the tertiary check passes.
            if ((n.a.value as HostAppState).isForeground && (tertiary as ki6).b.b.b()) {
                var sessionActive: Boolean
                val state = m
                do {
                    val oldState = state.value
                    oldState as HostAppState
                    sessionActive = oldState.sessionStartAttemptId != null
                    val newState =
                        if (sessionActive) oldState.copy(isSessionForceClosed = true) else oldState
                } while (!state.o(oldState, newState))
                // With no start attempt, vk9.s is called with ofc.IF_OWED.
                if (!sessionActive) {
                    ((primary as ki6).get() as vk9).s(
                        im0.a(true, false, null, true), cr6.a, ofc.IF_OWED
                    )
                }
            }
        }
    }

    fun setInitialDelay(l: Long, unit: TimeUnit) {
        (secondary as p7f).g = unit.toMillis(l)

        // The delay is stored first and checked afterwards. hbf.c is reached only when now plus
        // the delay would exceed Long.MAX_VALUE.
        if (Long.MAX_VALUE - System.currentTimeMillis() > (secondary as p7f).g) return

        hbf.c("The given initial delay is too large and will cause an overflow!")
    }

    companion object {
        @JvmField
        var instance: ResourceHolder? = null

        /**
         * Obtains the styled attributes with defStyleRes 0. The caller should call recycle when
         * finished.
         */
        @JvmStatic
        fun fromAttributes(context: Context, set: AttributeSet, attrs: IntArray, i: Int) =
            ResourceHolder(context.obtainStyledAttributes(set, attrs, i, 0), context)
    }
}
