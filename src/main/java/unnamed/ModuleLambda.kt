/*
 * Kind 14: the body of ExpoStoreReviewModule's requestReview (arguments, promise), which hands
 * the promise to launchReviewFlow.
 */
package unnamed

class ModuleLambda(val module: ExpoStoreReviewModule, val kind: Int) : (Any?, Any?) -> Unit {
  override fun invoke(args: Any?, promise: Any?) {
    module.launchReviewFlow(promise as CallbackStore)
  }
}
