// A stand-in for Expo's ExpoView with its shadow node proxy (the view's size as the React host lays it out).
package unnamed

import android.content.Context
import android.view.ViewTreeObserver
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView
import java.lang.ref.WeakReference

open class AppViewBase(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
  val shadowNodeProxy = ShadowNodeProxy(this)
}

/** Carries a size (dp) from the view to its shadow node; the host lays the view out at that size. */
class ShadowNodeProxy(owner: AppViewBase) {
  val viewRef = WeakReference(owner)
  var pendingUpdate: ShadowNodeUpdate? = null
  var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
  var scheduled = false
  /** The size last given to the shadow node, in dp. */
  var size: Pair<Double, Double>? = null
  val flushRunnable = Runnable { flushPendingUpdate() }

  fun flushPendingUpdate() {
    scheduled = false
    val owner = viewRef.get()
    preDrawListener?.let { listener -> owner?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(listener) }
    preDrawListener = null
    pendingUpdate?.run()
    pendingUpdate = null
  }
}
