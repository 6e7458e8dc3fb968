/*
 * The review manager over a review client. launchReviewFlow hands the review to the Play Store,
 * which shows it or not and reports nothing back, so its task completes once handed over.
 */
package unnamed

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo

class ReviewManagerHolder(val client: Any) {
  fun launchReviewFlow(activity: Activity, info: ReviewInfo): PendingTask =
    if (activity.isFinishing) TaskResults.forFailure(IllegalStateException("The activity is finishing"))
    else TaskResults.forResult(null)
}
