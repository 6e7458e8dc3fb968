/*
 * LocalAuthenticationModule's bodies that settle later. Kind 0, authenticateAsync (options,
 * promise): shows the device's credential screen, which offers the enrolled biometrics too, and
 * keeps the promise until its result; without a secured device it resolves not_enrolled. Kind 1,
 * the activity-result listener (activity, payload): settles the kept promise from that result.
 */
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import expo.modules.kotlin.modules.OnActivityResultPayload
import expo.modules.localauthentication.AuthOptions

class ModuleCallbackLambda(val module: LocalAuthenticationModule, val kind: Byte) : (Any?, Any?) -> Unit {
  override fun invoke(first: Any?, second: Any?) {
    if (kind.toInt() == 0) {
      authenticate((first as Array<*>)[0] as AuthOptions, second as CallbackStore)
      return
    }
    val payload = second as OnActivityResultPayload
    if (payload.requestCode != FlagChannel.REQUEST_CODE || !module.pending) return
    val promise = module.weakContext
    module.channelFlags = null
    module.weakContext = null
    module.pending = false
    promise?.resolve(
      LocalAuthenticationModule.createStatusBundle(if (payload.resultCode == Activity.RESULT_OK) null else "user_cancel"),
    )
  }

  private fun authenticate(options: AuthOptions, promise: CallbackStore) {
    val activity = module.appContext.currentActivity
    if (activity == null) {
      promise.reject("ERR_NO_ACTIVITY", "There is no current activity to authenticate in", null)
      return
    }
    if (module.pending) {
      promise.reject("ERR_AUTHENTICATING", "An authentication is already running", null)
      return
    }
    val keyguard = module.context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    val intent = if (keyguard.isDeviceSecure) keyguard.createConfirmDeviceCredentialIntent(options.promptMessage, null) else null
    if (intent == null) {
      promise.resolve(LocalAuthenticationModule.createStatusBundle("not_enrolled"))
      return
    }
    module.weakContext = promise
    module.channelFlags = FlagChannel(activity, FlagChannel.REQUEST_CODE)
    module.useDeviceCredential = true
    module.pending = true
    activity.startActivityForResult(intent, FlagChannel.REQUEST_CODE)
  }
}
