/*
 * Calls the local-authentication and store-review module functions through ModuleRegistry, as
 * JavaScript would, in a scripted series of device states, and prints what each call settles with.
 * call starts a function with a Printed promise and drains the main looper once. Printed.await
 * keeps draining it until the promise settles or the wait runs out. The device states go in order:
 * no biometrics and no screen lock; a strong fingerprint with a screen lock; then store review
 * before and after the store package is installed. System properties choose the result returned by
 * the credential screen and the review error code.
 */
package host;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;

import com.google.android.play.core.review.InAppReviewService;

import expo.modules.kotlin.ModuleRegistry;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.types.JSONConverter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * -Drun=auth: calls the ExpoLocalAuthentication and ExpoStoreReview functions through the module
 * registry, as JavaScript would, on devices Robolectric's shadows set up, and prints what each settles with.
 */
public final class AuthRun {
    /** A promise that prints what it is settled with and can be waited for. */
    public static final class Printed implements expo.modules.kotlin.Promise {
        /**
         * This label, the module and function followed by the raw argument JSON, begins every
         * printed line for the call.
         */
        final String call;
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Set when the promise settles: the JS form of the value on resolve, or the text "code:
         * message" on reject. It stays null while the promise is pending.
         */
        public Object value;

        Printed(String call) {
            this.call = call;
        }

        @Override
        public void resolve(Object value) {
            // JSONConverter turns the value into its JS form, so both the printed and the stored
            // value have that form.
            this.value = JSONConverter.INSTANCE.toJS(value);
            System.out.println(call + " -> resolve " + this.value);
            done.countDown();
        }

        @Override
        public void reject(String code, String message, Throwable cause) {
            value = code + ": " + message;
            System.out.println(call + " -> reject " + value);
            done.countDown();
        }

        @Override
        public void resolve() {
            resolve(null);
        }

        @Override
        public void reject(CodedException e) {
            // The CodedException is split into its code and message, so it prints and is stored
            // like any other reject.
            reject(e.getCode(), e.getMessage(), e);
        }

        public Printed await() throws InterruptedException {
            // Waits in 50 ms slices and drains the main looper between slices, so callbacks posted
            // there can settle the promise. After 100 rounds, about 5 s, it returns anyway, and
            // value may still be null.
            for (int i = 0; i < 100 && !done.await(50, TimeUnit.MILLISECONDS); i++) {
                ShadowLooper.idleMainLooper();
            }
            return this;
        }
    }

    public static Printed call(String module, String function, String args) throws InterruptedException {
        Printed promise = new Printed(module + "." + function + args);
        // One drain runs the work the call posted to the main thread. A promise that settles later
        // needs await.
        ModuleRegistry.getInstance().call(module, function, args, promise);
        ShadowLooper.idleMainLooper();
        return promise;
    }

    public static void run(Activity activity) throws Exception {
        // The current activity is set only when none is present, so the functions that start
        // activities have one to use.
        ModuleRegistry registry = ModuleRegistry.create(activity.getApplication());
        if (registry.getAppContext().getCurrentActivity() == null) {
            registry.getAppContext().setCurrentActivity(activity);
        }
        BiometricManager biometrics = activity.getSystemService(BiometricManager.class);
        // The shadow lets the script set whether biometrics can authenticate, and at what
        // strength, without real hardware.
        ShadowBiometricManager biometricShadow = Shadow.extract(biometrics);
        KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);

        System.out.println("-- no biometrics, no screen lock");
        biometricShadow.setCanAuthenticate(false);
        Shadows.shadowOf(keyguard).setIsDeviceSecure(false);
        // The same four queries run in each state, so their printed results can be compared line
        // by line.
        for (String f : new String[] {"supportedAuthenticationTypesAsync", "hasHardwareAsync", "isEnrolledAsync", "getEnrolledLevelAsync"}) {
            call("ExpoLocalAuthentication", f, "[]");
        }
        call("ExpoLocalAuthentication", "authenticateAsync", "[{\"promptMessage\":\"Unlock\"}]");

        System.out.println("-- fingerprint enrolled (strong), screen lock set");
        Shadows.shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        biometricShadow.setCanAuthenticate(true);
        biometricShadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        Shadows.shadowOf(keyguard).setIsDeviceSecure(true);
        for (String f : new String[] {"supportedAuthenticationTypesAsync", "hasHardwareAsync", "isEnrolledAsync", "getEnrolledLevelAsync"}) {
            call("ExpoLocalAuthentication", f, "[]");
        }
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // The prompt shows up as an activity started for a result. The shadow takes it from the
        // queue, so its action and request code can be printed.
        call("ExpoLocalAuthentication", "authenticateAsync", "[{\"promptMessage\":\"Unlock\"}]");
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        System.out.println("started " + started.intent.getAction() + " for request " + started.requestCode);
        call("ExpoLocalAuthentication", "cancelAuthenticate", "[]");
        Printed confirmed = call("ExpoLocalAuthentication", "authenticateAsync", "[{\"promptMessage\":\"Unlock\"}]");
        started = shadow.getNextStartedActivityForResult();
        // The result comes from -DauthResult and defaults to RESULT_OK. receiveResult hands it to
        // the activity as the answer to the second prompt.
        int result = Integer.getInteger("authResult", Activity.RESULT_OK);
        System.out.println("credential screen returns " + result);
        shadow.receiveResult(started.intent, result, null);

        System.out.println("-- store review");
        call("ExpoStoreReview", "isAvailableAsync", "[]");
        // This request runs before the store package is installed.
        call("ExpoStoreReview", "requestReview", "[]").await();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        Shadows.shadowOf(activity.getPackageManager()).installPackage(store);
        System.out.println("Play Store installed");
        // errorCode is static. 0 lets the review flow succeed, and it is reset at the end for
        // whatever runs next in the same process.
        InAppReviewService.errorCode = 0;
        call("ExpoStoreReview", "requestReview", "[]").await();
        // The error code comes from -DreviewError and defaults to -100.
        InAppReviewService.errorCode = Integer.getInteger("reviewError", -100);
        call("ExpoStoreReview", "requestReview", "[]").await();
        InAppReviewService.errorCode = 0;
    }
}
