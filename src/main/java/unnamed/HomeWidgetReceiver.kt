/*
 * Base of the app's home-screen widget receivers: on each update broadcast it has the receiver's
 * widget fetch its data off the main thread and update every listed widget.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import kotlin.concurrent.thread

abstract class HomeWidgetReceiver : AppWidgetProvider() {
    abstract fun getWidget(): HomeWidget

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val pending = goAsync()
        thread {
            try {
                appWidgetIds.forEach { getWidget().update(context, appWidgetManager, it) }
            } finally {
                pending.finish()
            }
        }
    }
}
