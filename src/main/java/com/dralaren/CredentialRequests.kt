/*
 * Suspends while the credential manager runs its credential request on the given activity, then
 * returns the response; any exception thrown by getCredential reaches the caller unchanged.
 */
package com.dralaren

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse

internal suspend fun getCredentialResult(
    credentialManager: CredentialManager,
    activity: Activity,
    request: GetCredentialRequest,
): GetCredentialResponse =
    credentialManager.getCredential(activity, request)
