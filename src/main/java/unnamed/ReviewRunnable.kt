/*
 * Kind 0 asks the review service for a review of the client's app and completes target with
 * the ReviewInfo or a ReviewRequestException. Kind 1 runs the request target on the connection's
 * thread, failing source when it throws.
 */
package unnamed

import com.google.android.gms.common.api.Status
import com.google.android.play.core.review.InAppReviewService
import com.google.android.play.core.review.ReviewInfo
import java.util.Locale

class ReviewRunnable(
  val owner: Any,
  val source: TaskSource,
  val target: Any,
  val kind: Int,
) : Runnable {
  override fun run() {
    if (kind == 0) {
      val client = owner as ReviewServiceClient
      val result = target as TaskSource
      InAppReviewService.requestInAppReview(client.packageName, object : InAppReviewService.Callback {
        override fun onResult(info: ReviewInfo) {
          result.trySetResult(info)
        }

        override fun onError(errorCode: Int) {
          val message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode, ReviewErrors.messages[errorCode] ?: "")
          result.trySetException(ReviewRequestException(Status(errorCode, message, null, null)))
        }
      })
      return
    }
    try {
      (target as Runnable).run()
    } catch (e: RuntimeException) {
      source.trySetException(e)
    }
  }
}
