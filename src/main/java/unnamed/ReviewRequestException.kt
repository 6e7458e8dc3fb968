/*
 * The failure of a review task, carrying the Status it was given.
 */
package unnamed

import com.google.android.gms.common.api.Status

class ReviewRequestException(val status: Status) : Exception(status.statusMessage) {
  val errorCode get() = status.statusCode
}
