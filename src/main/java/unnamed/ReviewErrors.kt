/*
 * The in-app review error codes: their messages and their names in ReviewErrorCode.
 */
package unnamed

object ReviewErrors {
  @JvmField
  val messages: Map<Int, String> = mapOf(
    -1 to "The Play Store app is either not installed or not the official version.",
    -2 to "Call first requestReviewFlow to get the ReviewInfo.",
    -100 to "Retry with an exponential backoff. Consider filing a bug if fails consistently.",
  )

  @JvmField
  val codeNames: Map<Int, String> = mapOf(
    -1 to "PLAY_STORE_NOT_FOUND",
    -2 to "INVALID_REQUEST",
    -100 to "INTERNAL_ERROR",
  )
}
