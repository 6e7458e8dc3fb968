/*
 * Follows one pointer gesture. Each loop pass awaits a Main-pass event and then a Final-pass
 * event. The loop stops when all pointers are released, a change is consumed or lands outside the
 * padded bounds, or the event type is 2, which also sets resultHolder. Meanwhile selectedRef and
 * candidateRef track the active pointer.
 */
package unnamed

class AuthStateCollector(
  private val resultHolder : BooleanFlag,
  private val selectedRef : Credential,
  private val candidateRef : Credential
) {
  suspend fun collect(scope: PointerScope) {
    var cancelled = false

    // Reads main and final pass events until one of the stop conditions is met.
    while (!cancelled) {
      val pickerState = scope.awaitEvent(EventPass.Main)

      if (pickerState.changes.all { PointerChecks.isReleased(it) }) {
        // Setting cancelled does not leave the loop at once: the rest of the pass still runs,
        // including waiting for the Final-pass event.
        cancelled = true
      }

      if (pickerState.changes.any {
          it.isConsumed() || PointerChecks.isOutside(it, scope.layout.size, scope.touchPadding())
        }) {
        cancelled = true
      }

      if (pickerState.type == 2) {
        resultHolder.value = true
        cancelled = true
      }

      val finalState = scope.awaitEvent(EventPass.Final)
      if (finalState.changes.any { it.isConsumed() }) {
        cancelled = true
      }

      val nowSelected = selectedRef.value as PointerChange

      // If the selected pointer lifted, the first pointer still pressed becomes both selected and
      // candidate; if none is pressed, the gesture ends.
      if (EventChecks.isPointerUp(pickerState, nowSelected.id)) {
        val newMatch = pickerState.changes.firstOrNull { it.pressed }
        if (newMatch != null) {
          selectedRef.value = newMatch
          candidateRef.value = newMatch
        } else {
          cancelled = true
        }
      } else {
        // candidateRef becomes null when this event has no change for the selected pointer's id.
        candidateRef.value = pickerState.changes.firstOrNull { IdComparison.same(it.id, nowSelected.id) }
      }
    }
  }
}
