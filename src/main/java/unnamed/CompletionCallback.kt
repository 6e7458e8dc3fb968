/*
 * Completion listeners of the review tasks. Kind 17: the review request finished; on success the
 * manager launches the review flow in the current activity (kind 18 then listens to it), on
 * failure the promise is rejected. Kind 18: the review flow finished; it resolves or rejects the
 * promise.
 */
package unnamed

import com.google.android.play.core.review.ReviewInfo

class CompletionCallback(
  val promise: CallbackStore,
  val module: ExpoStoreReviewModule,
  val manager: ReviewManagerHolder,
  val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(completed: Any?) {
    val task = completed as PendingTask
    if (!task.isSuccessful) {
      promise.reject("ERR_STORE_REVIEW_FAILED", task.exception?.message, task.exception)
      return
    }
    if (kind == 18) {
      promise.resolve(null)
      return
    }
    val activity = module.appContext.currentActivity
    if (activity == null) {
      promise.reject("ERR_NO_ACTIVITY", "There is no current activity to show the review in", null)
      return
    }
    manager.launchReviewFlow(activity, task.result as ReviewInfo)
      .addCompletionListener(CompletionCallback(promise, module, manager, 18))
  }
}
