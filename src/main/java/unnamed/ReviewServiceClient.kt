/*
 * The in-app review client of one app: it reaches the Play Store's review service through a
 * connection, which exists only when the Play Store app is installed.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

class ReviewServiceClient(context: Context) {
  val packageName: String = context.packageName
  val connection: ReviewServiceConnection? =
    if (hasPlayStore(context)) ReviewServiceConnection(logger) else null

  companion object {
    @JvmField
    val logger = ServiceLogger("ReviewService")

    private fun hasPlayStore(context: Context) = try {
      context.packageManager.getPackageInfo("com.android.vending", 0)
      true
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
  }
}
