/*
 * The SDK's settings: the backend address, the user's credentials, the session (serverKey, token)
 * and the device values sent with each request.
 */
package com.almenix.gp.sdk;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import java.util.Locale;

public class Constants {
    public static String API_HOST_URL;
    public static String API_HOST;
    public static String serverKey = "";
    public static String token = "";
    public static String uid = "";
    public static String secret = "";
    public static String customerId = "";
    public static String deviceId = "";
    public static String appVersion = "";
    public static String appId = "";
    public static String userAgent = "";
    public static String locale = "";
    public static String ip = "";

    /**
     * Stores the credentials and the app's and device's values. The setting gp.api.host
     * (host:port) points the backend at another address, reached over plain HTTP.
     */
    public static void getCurrentUserAgent(Application application, String uid, String secret, String customerId, String deviceId) {
        Constants.uid = uid;
        Constants.secret = secret;
        Constants.customerId = customerId;
        Constants.deviceId = deviceId;
        appId = application.getPackageName();
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(appId, 0);
            appVersion = info.versionName;
        } catch (Exception e) {
            appVersion = "";
        }
        userAgent = "Android/" + Build.VERSION.RELEASE + " (" + Build.MODEL + ") " + appId + "/" + appVersion;
        locale = Locale.getDefault().toLanguageTag();
        String host = System.getProperty("gp.api.host");
        if (host != null && !host.isEmpty()) {
            API_HOST_URL = "http://" + host;
            API_HOST = host.contains(":") ? host.substring(0, host.indexOf(':')) : host;
        }
    }
}
