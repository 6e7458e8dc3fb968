/*
 * Told when adding a card to the wallet failed before the wallet took it.
 */
package com.almenix.gp.sdk;

import com.almenix.gp.model.BaseResult;

public interface PushProvisioningResultListener {
    void onTokenResult(BaseResult result);
}
