/*
 * Told the result of GooglePaySDK.initialize, on the main thread. GooglePaySDK calls the two
 * result methods; implementations take both in onInitResult.
 */
package com.almenix.gp.sdk;

import com.almenix.gp.model.BaseResult;

public interface SdkInitResultListener {
    void onInitResult(boolean success, BaseResult result);

    default void onSdkInitResult(BaseResult result) {
        onInitResult(true, result);
    }

    default void onSdkInitFailed(BaseResult result) {
        onInitResult(false, result);
    }
}
