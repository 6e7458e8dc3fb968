// A stand-in for the Intercom React Native module: the support chat SDK's initialisation (no server here).
package com.intercom.reactnative;

import android.app.Application;

public final class IntercomModule {
    public static Application application;
    public static String apiKey;
    public static String appId;

    public static void initialize(Application application, String apiKey, String appId) {
        IntercomModule.application = application;
        IntercomModule.apiKey = apiKey;
        IntercomModule.appId = appId;
    }
}
