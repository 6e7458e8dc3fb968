/*
 * A running authentication: the activity that started the device-credential screen and the
 * request code its result comes back under.
 */
package unnamed

import android.app.Activity

class FlagChannel(val activity: Activity, val requestCode: Int) {
  companion object {
    const val REQUEST_CODE = 181
  }
}
