/*
 * Told the result of a GooglePaySDK call, on the main thread.
 */
package com.almenix.gp.sdk;

import com.almenix.gp.model.BaseResult;
import com.almenix.gp.model.CardDetails;

public interface CardDetailsResultListener {
    void onCardDetailsResult(CardDetails result);

    void onCardDetailsFailed(BaseResult result);
}
