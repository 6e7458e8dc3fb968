/*
 * Tests the ExpoLocalAuthentication module through AuthRun, using Robolectric shadows of
 * BiometricManager, KeyguardManager and PackageManager to set what the device reports. The first
 * test moves from no enrolment to strong biometrics on a secure device. It then settles two
 * authenticateAsync calls, one by cancelAuthenticate and one by an activity result. The second
 * test covers the feature-to-type mapping, biometric error codes, a missing activity, a second
 * request while one is pending, results with a foreign request code or RESULT_CANCELED, and a
 * store review with no activity. Each test starts from a new registry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;

import app.backpack.mobile.standalone.MainActivity;

import com.google.android.play.core.review.InAppReviewService;

import expo.modules.kotlin.ModuleRegistry;
import host.AuthRun;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class LocalAuthenticationModuleTest {
    /**
     * Returns the call's value straight away. Calls that settle later are kept as AuthRun.Printed
     * so their value can be read again after the cancel or result.
     */
    private static Object value(String function, String args) throws Exception {
        return AuthRun.call("ExpoLocalAuthentication", function, args).value;
    }

    @Test
    public void reportsEnrolmentAndSettlesAuthentication() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ModuleRegistry.setInstance(null);
        ModuleRegistry.create(activity.getApplication()).getAppContext().setCurrentActivity(activity);
        ShadowBiometricManager biometrics = Shadow.extract(activity.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        // With canAuthenticate false, enrolment reads false and the enrolled level reads 0.
        assertEquals(Arrays.asList(false, 0), Arrays.asList(value("isEnrolledAsync", "[]"), value("getEnrolledLevelAsync", "[]")));
        // An empty options object still fails, with the error "not_enrolled" in the result map.
        assertEquals("not_enrolled", ((Map<?, ?>) value("authenticateAsync", "[{}]")).get("error"));

        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        Shadows.shadowOf(activity.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        // Strong biometrics on a secure device give hardware true, enrolled true and level 3.
        assertEquals(Arrays.asList(true, true, 3),
                Arrays.asList(value("hasHardwareAsync", "[]"), value("isEnrolledAsync", "[]"), value("getEnrolledLevelAsync", "[]")));

        AuthRun.Printed cancelled = AuthRun.call("ExpoLocalAuthentication", "authenticateAsync", "[{\"promptMessage\":\"Unlock\"}]");
        // Cancelling settles the pending request kept in cancelled with the error "user_cancel".
        value("cancelAuthenticate", "[]");
        assertEquals("user_cancel", ((Map<?, ?>) cancelled.value).get("error"));

        AuthRun.Printed confirmed = AuthRun.call("ExpoLocalAuthentication", "authenticateAsync", "[{\"promptMessage\":\"Unlock\"}]");
        // The shadow queues every activity started for a result. The start made by the cancelled
        // request is taken off first, so the one answered belongs to confirmed.
        Shadows.shadowOf(activity).getNextStartedActivityForResult();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // RESULT_OK delivered to the activity settles confirmed with success true.
        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(true, ((Map<?, ?>) confirmed.value).get("success"));
    }

    /** The branches the job test leaves: result codes, features, no activity, a second request, other results. */
    @Test
    public void answersTheOtherCasesOfAuthenticationAndReview() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleRegistry.setInstance(null);
        ModuleRegistry registry = ModuleRegistry.create(activity.getApplication());
        registry.getAppContext().setCurrentActivity(activity);
        ShadowPackageManager features = Shadows.shadowOf(activity.getPackageManager());
        features.setSystemFeature(PackageManager.FEATURE_FINGERPRINT, false);
        features.setSystemFeature(PackageManager.FEATURE_FACE, true);
        features.setSystemFeature(PackageManager.FEATURE_IRIS, true);
        // Fingerprint off, face and iris on give [2, 3], so face reports 2 and iris reports 3.
        assertEquals(Arrays.asList(2, 3), value("supportedAuthenticationTypesAsync", "[]"));

        // The shadow answers every query with the code set as its authenticator type.
        ShadowBiometricManager biometrics = Shadow.extract(activity.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE);
        // NO_HARDWARE and, below, HW_UNAVAILABLE both mean no hardware.
        assertEquals(false, value("hasHardwareAsync", "[]"));
        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE);
        assertEquals(false, value("hasHardwareAsync", "[]"));
        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        // NONE_ENROLLED still counts as hardware present.
        assertEquals(true, value("hasHardwareAsync", "[]"));
        Shadows.shadowOf(activity.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        // With nothing enrolled but a secure device, the enrolled level is 1.
        assertEquals(1, value("getEnrolledLevelAsync", "[]"));

        registry.getAppContext().setCurrentActivity(null);
        // Without a current activity, the call answers at once with ERR_NO_ACTIVITY.
        assertEquals("ERR_NO_ACTIVITY: There is no current activity to authenticate in", value("authenticateAsync", "[{}]"));
        registry.getAppContext().setCurrentActivity(activity);
        AuthRun.Printed running = AuthRun.call("ExpoLocalAuthentication", "authenticateAsync", "[{}]");
        // While running is unsettled, a second request is refused with ERR_AUTHENTICATING.
        assertEquals("ERR_AUTHENTICATING: An authentication is already running", value("authenticateAsync", "[{}]"));
        // The request code of the activity started for running; only a result carrying this code
        // settles it.
        int requestCode = Shadows.shadowOf(activity).getNextStartedActivityForResult().requestCode;
        registry.onActivityResult(activity, requestCode + 1, Activity.RESULT_OK, null);
        // The result with requestCode + 1 was ignored, so running is still unsettled.
        assertEquals(null, running.value);
        registry.onActivityResult(activity, requestCode, Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED with the right code gives success false and the error "user_cancel".
        assertEquals(Arrays.asList(false, "user_cancel"),
                Arrays.asList(((Map<?, ?>) running.value).get("success"), ((Map<?, ?>) running.value).get("error")));

        // The review request completes, but there is no activity to show the review in.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        features.installPackage(store);
        // The store package and errorCode 0 let the service request succeed, so only the missing
        // activity can fail it.
        InAppReviewService.errorCode = 0;
        registry.getAppContext().setCurrentActivity(null);
        assertEquals("ERR_NO_ACTIVITY: There is no current activity to show the review in",
                AuthRun.call("ExpoStoreReview", "requestReview", "[]").await().value);
    }
}
