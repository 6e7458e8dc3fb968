// A stand-in for Expo's AppContext: the app's context, its current activity and a main-thread coroutine scope.
package expo.modules.kotlin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

open class AppContext(context: Context) : unnamed.AppContext2 {
    /** Attaches [module] to this context and gives it back. */
    override fun bind(module: unnamed.ExpoModuleBase): Any? { module.attach(this); return module }

    val reactContext: Context? = context
    var currentActivity: Activity? = null
    val coroutineScope = CoroutineScope(SupervisorJob() + object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) { Handler(Looper.getMainLooper()).post(block) }
    })
    /** Receives what modules and views send to JavaScript (event name, body). */
    var eventListener: (String, Any?) -> Unit = { _, _ -> }

    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { currentActivity = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) { currentActivity = a }
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) { if (currentActivity === a) currentActivity = null }
        })
    }
}
