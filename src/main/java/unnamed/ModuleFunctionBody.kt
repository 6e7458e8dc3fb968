/*
 * ExpoStoreReviewModule's function bodies over their arguments. Kind 0, isAvailableAsync: the
 * in-app review needs Android 5.0 (API 21). Kind 1: requestReview given its promise.
 */
package unnamed

import android.os.Build

class ModuleFunctionBody(val module: ExpoStoreReviewModule, val kind: Int) : (Array<Any?>) -> Any? {
  override fun invoke(args: Array<Any?>): Any? = when (kind) {
    0 -> Build.VERSION.SDK_INT >= 21
    else -> module.launchReviewFlow(args[0] as CallbackStore)
  }
}
