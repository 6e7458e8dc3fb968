/*
 * Resumes a caller suspended on revoking access with null once success is reported, ignoring the
 * Void value.
 */
package com.dralaren

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RevokeAccessSuccessListener(
    private val continuation: Continuation<Unit?>,
) : (Void?) -> Unit {
    override fun invoke(value: Void?) {
        continuation.resume(null)
    }
}
