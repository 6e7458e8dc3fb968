/*
 * Computes a widget state, keeps it in a holder, then builds content from it. invoke reads an
 * integer version, gets the initial state from updateWidgetState, wraps it with w3d.a, passes the
 * holder and the same inputs to eug.d with the scope, then builds content from that holder and
 * callbackWrapper for nt6.h.
 */
package unnamed

import android.content.Context

class GlanceWidgetUpdater(
    val glanceManager: tm5,
    val glanceId: xia,
    val context: Context,
    val widgetInfo: v20?,
    val block: qg5,
    val callbackWrapper: vc2
) : suspend (ww2) -> Nothing {

    override suspend fun invoke(scope: ww2): Nothing {
        val stateVersion = (f3f.b.value as Number).toInt()

        // Initial state, computed before the content is provided
        val initialState = updateWidgetState(glanceId, context, widgetInfo, block, stateVersion)
        val state = w3d.a(initialState)
        eug.d(scope, null, null, o2f(stateVersion, state, glanceId, context, widgetInfo, block, null), 3)

        val content = vc2(true, 1337433851, iq7(state, callbackWrapper, 16.toByte()))
        nt6.h(content)
    }

    companion object {
        @JvmStatic
        suspend fun updateWidgetState(
            glanceId: xia?,
            context: Context,
            widgetInfo: v20?,
            block: qg5,
            stateVersion: Int
        ): Any? {
            // A null glanceId skips the lookup, so nqf.d still runs with a null value.
            val stateValue = if (glanceId == null) null else {
                if (widgetInfo == null) {
                    hbf.c("The glance ID is not the one of an App Widget")
                    return null
                }
                (sn5.a.c(context, jl7.c, nog.a(widgetInfo.a)) as i09).c(glanceId) as String?
            }

            return nqf.d(context, stateVersion, wac(block, stateValue, null, 11.toByte()))
        }
    }
}
