/*
 * Rejects a caller suspended on revoking access by resuming its continuation with the reported
 * exception.
 */
package com.dralaren

import unnamed.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class RevokeAccessFailureListener(
    private val continuation: Continuation<Unit?>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
