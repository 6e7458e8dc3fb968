package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;

import app.backpack.mobile.standalone.MainActivity;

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

@RunWith(RobolectricTestRunner.class)
public class LocalAuthenticationModuleTest {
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
        assertEquals(Arrays.asList(false, 0), Arrays.asList(value("isEnrolledAsync", "[]"), value("getEnrolledLevelAsync", "[]")));
        assertEquals("not_enrolled", ((Map<?, ?>) value("authenticateAsync", "[{}]")).get("error"));

        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        Shadows.shadowOf(activity.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        assertEquals(Arrays.asList(true, true, 3),
                Arrays.asList(value("hasHardwareAsync", "[]"), value("isEnrolledAsync", "[]"), value("getEnrolledLevelAsync", "[]")));

        AuthRun.Printed cancelled = AuthRun.call("ExpoLocalAuthentication", "authenticateAsync", "[{\"promptMessage\":\"Unlock\"}]");
        value("cancelAuthenticate", "[]");
        assertEquals("user_cancel", ((Map<?, ?>) cancelled.value).get("error"));

        AuthRun.Printed confirmed = AuthRun.call("ExpoLocalAuthentication", "authenticateAsync", "[{\"promptMessage\":\"Unlock\"}]");
        Shadows.shadowOf(activity).getNextStartedActivityForResult();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(true, ((Map<?, ?>) confirmed.value).get("success"));
    }
}
