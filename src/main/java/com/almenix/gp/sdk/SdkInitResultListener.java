/*
 * Told the result of a GooglePaySDK call, on the main thread.
 */
package com.almenix.gp.sdk;

import com.almenix.gp.model.BaseResult;

public interface SdkInitResultListener {
    void onSdkInitResult(BaseResult result);

    void onSdkInitFailed(BaseResult result);
}
