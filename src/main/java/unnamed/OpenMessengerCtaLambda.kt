/*
 * Sets the view model's empty state, replacing its action text with the call-to-action text from
 * an openMessenger request when one is returned.
 */
package unnamed

import io.intercom.android.sdk.models.EmptyState
import io.intercom.android.sdk.models.OpenMessengerResponse

suspend fun openMessengerCta(owner: MessengerViewModel, emptyState: EmptyState) {
    var emptyState2 = emptyState
    // EmptyState.NULL is stored as it is, without any repository call.
    if (emptyState2 == EmptyState.NULL) {
        owner.emptyState = emptyState2
        return
    }
    val result = owner.repository.openMessenger()
    var ctaText: String? = null
    if (result is ApiSuccess<*>) {
        val newConversationData = (result.value as OpenMessengerResponse).newConversationData
        val cta = newConversationData?.cta
        if (cta != null) {
            ctaText = cta.text
        }
    }
    // A failed request, missing conversation data, missing cta or null cta text leaves the
    // incoming state unchanged.
    emptyState2 = if (ctaText == null) {
        emptyState2
    } else {
        emptyState2.copy(
            action = emptyState2.action.copy(
                text = ctaText
            )
        )
    }
    owner.emptyState = emptyState2
}
