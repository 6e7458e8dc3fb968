/*
 * The SDK's log.
 */
package com.almenix.gp.sdk;

import android.util.Log;

/**
 * Writes debug-level entries to logcat under the tag GooglePaySDK.
 */
public class LogUtils {
    public static void log(String message) {
        Log.d("GooglePaySDK", message);
    }
}
