/*
 * Dispatches each value emitted into a flow by an integer type code fixed at construction, casting
 * the untyped target and value to the classes that branch expects. The two secondary constructors
 * fix the code: a Context gets 9 and an ebb gets 6, while the primary constructor accepts any
 * code. relay, handleFirstRequest and sendItem hold the work for branches 4, 9 and 14. Any code
 * not listed falls to the else branch. If the runtime classes do not match the code, the casts
 * throw ClassCastException.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View

import app.backpack.mobile.standalone.R

import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.survey.ui.IntercomSurveyActivity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose handling of each emitted value is chosen by [type] and applied to [target].
 */
class EmitHandler(
    val target: Any?,
    val type: Int
) : FlowCollector<Any?> {
    /**
     * Used by branch 4; the same value goes to two fields of the target, and the first call
     * suspends, so the second runs only after it returns.
     */
    suspend fun  relay(u: nv5): Unit {
        val b = target as AuthorizedAccount
        (b.d as kgb).emit(u)
       (b.c as li).D(u)
    }
    /**
     * Used by branch 9 with the Context target; nothing happens when the config's isFirstRequest
     * flag is false.
     */
    suspend fun handleFirstRequest(q: q26): Unit {
        val b = target as Context
        val config = q.a.getConfig()
        val isFirstRequest = config.isFirstRequest

        if (isFirstRequest) {
            val d = b.getString(R.string.intercom_android_activated_message)
            igd.h.c(d)
            // Any Exception thrown by this call is caught, so it does not propagate out of emit
            // and end collection.
            try {
                ni0.o0(zg7.a, px(b, null, 6))
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Binds code 9, so every emitted value must be a q26.
     */
    constructor(context: Context) : this(context, 9) {
        igd.h

    }


    /**
     * Binds code 6, so each value is sent to the ebb target unchanged.
     */
    constructor(b: ebb) : this(b, 6)
    /**
     * Used by branch 14; an et1 thrown by send is swallowed, so collection continues.
     */
    suspend fun sendItem(f: f39): Unit {
        try {
            (target as slb).b.send(f)
        } catch (et: et1) {
        }
    }
    override suspend fun emit(value: Any?) {
        // The code never changes after construction, so one collector always takes the same
        // branch.
        when (type) {
            0 -> {
                // Only a value equal to r26.b triggers the call; all others are ignored.
                if (value == r26.b) {
                    val b = target as t0
                    val b2 = b.b
                    ni0.Q(b2, null, null, r0(b, null), 3)
                }
            }

            1 -> {
                val b3 = target as xx5
                // On SDK levels below 34 this branch does nothing.
                val handwritingSupported = Build.VERSION.SDK_INT >= 34
                if (handwritingSupported) {
                    b3.D0().startStylusHandwriting(b3.b as View)
                }
            }

            2 -> {
                val pm = value as pm9
                val homeActivity = target as ax
                // The value is stored before e.S runs, so anything S triggers sees the new value.
                homeActivity.c = pm
                val e = (target as ax).e;
                e.S(Unit)
            }

            3 -> {
                val s = value as s26
                val b = target as w20
                val conversation: Conversation = s.a
                val l = b.l0
                val v = l.value as f30
                val f30 =  v
                // Returns early unless the current state is an x20 whose b field equals b30.Sad;
                // only then is the conversation id written.
                if (f30 !is x20) {
                    return
                }
                val a1 = f30 as x20
                val baseArticle = a1.d
                val it = baseArticle.b
                if (!it.equals(b30.Sad)) {
                    return
                }
                val a3 = a1.e

                val metadata = d30.a(
                    a3,
                    null,
                    y20(conversation.id),
                    0,
                    null,
                    null,
                    false,
                    null,
                    1021
                )

                // Writes a copy of the state back into l that carries the new metadata.
                l.q(null, x20.a(a1, null, null, null, metadata, 15))
            }

            4 -> {
                val u = value as nv5
                relay(u)
            }

            5 -> {
                val ie = value as ie1
                val b = target as j91
                val f = b.f
                // ee1 and ge1 values go to f unchanged, fe1 emits Unit on h, and any other ie1
                // subtype is ignored.
                when (ie) {
                    is ee1 -> {
                        val ie = ie as ee1
                        f.q(null, ie)
                    }

                    is ge1 -> {
                        val ie = ie as ge1
                        f.q(null, ie)
                    }

                    is fe1 -> {
                        b.h.emit(Unit)
                    }
                }
            }

            6 -> {
                (target as ebb).send(value)
            }

            7 -> {
                val f = value as kn2
                // Values that are not gn2 are ignored; a gn2 replaces l0 on the target.
                if (f !is gn2) {
                    return
                }
                val gn2 = f as gn2
                val qn2 = target as qn2
                qn2.l0 = gn2
            }

            8 -> {
                val b = target as rv2
                val u = b.h.x()
                // Skips the call when x() returns a ki4.
                if (u is ki4) {
                    return
                }
                rv2.f(b, true)
            }

            9 -> {
                val q = value as q26
                handleFirstRequest(q)
            }

            10 -> {
                val h = value as h8c
                // Only h8c.a finishes the survey activity; any other value throws
                // NoWhenBranchMatchedException.
                if (h == h8c.a) {
                    val currentActivity = target as IntercomSurveyActivity
                    currentActivity.finish()
                    return
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            11 -> {
                val y = value as y77
                val owner = target as d97
                val assetController = owner.h
                val apply = y.a
                val successfulAssetCount =  y.b
                val failedAssetCount =  y.c
                val totalAssetCount =  y.d
                // For 3 successes and 1 failure out of 4, the message ends with
                // {assetInfo={name=…, successfulAssetCount=3, failedAssetCount=1,
                // totalAssetCount=4}}.
                val map = mapOf(
                    "name" to apply.n,
                    "successfulAssetCount" to successfulAssetCount,
                    "failedAssetCount" to failedAssetCount,
                    "totalAssetCount" to totalAssetCount
                )
                val key = "assetInfo" to map
                val mapOfPair = mapOf(key)
                val logTarget = assetController.b as yzb
                val append = "AppController appLoaderTask didLoadAsset: " + mapOfPair
                logTarget.v.A(
                    append,
                    mbd.None,
                    null,
                    apply.k
                )
            }

            12 -> {
                // Any Number is accepted and narrowed to Float; for example, Int 3 becomes 3.0f.
                val p1 = (value as Number).toFloat()
                val p2 = (target as a28).c
                p2.h(p1)
            }

            13 -> {
                val qf = value as qf8
                val vf8 = target as vf8
                val a = vf8.a
                a.g(qf)
            }

            14 -> {
                val f = value as f39
                sendItem(f)
            }

            15 -> {
                (target as r01).b(Unit)
            }

            16 -> {
                // The value is only cast and not otherwise read; the target's own g0 is passed to
                // f.
                val g = value as g89
                val h = target as unc
                val text = h.g0
                h.f(text)
            }

            17 -> {
                // The value is only cast; voc.a is emitted for every value.
                val g = value as g89
                val removeFreeAudioMeteringCriteria = target as gpc
                val h0 = removeFreeAudioMeteringCriteria.h0
                h0.emit(voc.a)
            }

            18 -> {
                // Only the count is reported; for example, a set of three SKUs gives
                // onCountUpdate(3).
                val updatedSkus = value as Set<*>
                val size = updatedSkus.size
                (target as s9d).onCountUpdate(size)
            }

            else -> {
                // Reached for every code not listed above, including negative ones.
                val pd1 = value as pd1
                val prd = target as prd
                // The update of g and the call to b run while holding prd.e, so they are atomic
                // with respect to other code that locks it.
                synchronized(prd.e) {
                    // An xd1 is replaced by a new xd1 that wraps mrd built from its a field,
                    // stored in g first; any other value passes through unchanged.
                    if (pd1 is xd1) {
                        val g = mrd((pd1.a as xe))
                        prd.g = g
                        prd.b(xd1(g))
                    } else {
                        prd.b(pd1)
                    }
                }
            }

        }
    }


}
