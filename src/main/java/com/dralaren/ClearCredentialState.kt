/*
 * Suspends until the credential manager clears its stored credential state, using a request with
 * no options.
 */
package com.dralaren

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager

internal suspend fun clearCredentialState(credentialManager: CredentialManager) {
    credentialManager.clearCredentialState(ClearCredentialStateRequest())
}
