/*
 * Told the result of a GooglePaySDK call, on the main thread.
 */
package com.almenix.gp.sdk;

import com.almenix.gp.model.BaseResult;
import com.almenix.gp.model.CardGoogleOPCResult;

public interface CardGoogleOPCResultListener {
    void onCardGoogleOPCResult(CardGoogleOPCResult result);

    void onCardGoogleOPCFailed(BaseResult result);
}
