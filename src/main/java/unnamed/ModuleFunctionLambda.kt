/*
 * The bodies of LocalAuthenticationModule's functions without arguments. Kind 0: the supported
 * authentication types (1 fingerprint, 2 face, 3 iris) by the device's features. Kind 1: whether
 * biometric hardware is there. Kind 2: whether biometrics are enrolled. Kind 3: the enrolled
 * level (0 none, 1 device credential, 2 weak biometrics, 3 strong biometrics). Kind 4: cancels the
 * running authentication, settling its promise as cancelled by the user.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK

class ModuleFunctionLambda(val module: LocalAuthenticationModule, val kind: Byte) : (Array<Any?>) -> Any? {
  override fun invoke(args: Array<Any?>): Any? = when (kind.toInt()) {
    0 -> LinkedHashSet<Int>().apply {
      if (module.hasSystemFeature2(PackageManager.FEATURE_FINGERPRINT)) add(1)
      if (module.hasSystemFeature2(PackageManager.FEATURE_FACE)) add(2)
      if (module.hasSystemFeature2(PackageManager.FEATURE_IRIS)) add(3)
    }
    1 -> canAuthenticate(BIOMETRIC_WEAK).let {
      it != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE && it != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
    }
    2 -> canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    3 -> when {
      canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS -> 3
      canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS -> 2
      (module.context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure -> 1
      else -> 0
    }
    else -> {
      if (module.pending) {
        module.channelFlags?.let { it.activity.finishActivity(it.requestCode) }
        val promise = module.weakContext
        module.channelFlags = null
        module.weakContext = null
        module.pending = false
        promise?.resolve(LocalAuthenticationModule.createStatusBundle("user_cancel"))
      }
      null
    }
  }

  private fun canAuthenticate(authenticators: Int) = BiometricManager.from(module.context).canAuthenticate(authenticators)
}
