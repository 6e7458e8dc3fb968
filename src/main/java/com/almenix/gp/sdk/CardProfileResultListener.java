/*
 * Told the result of a GooglePaySDK call, on the main thread.
 */
package com.almenix.gp.sdk;

import com.almenix.gp.model.BaseResult;
import com.almenix.gp.model.CardProfile;

public interface CardProfileResultListener {
    void onCardProfileResult(CardProfile result);

    void onCardProfileFailed(BaseResult result);
}
