/*
 * Tests the ExpoStoreReview module through AuthRun, with a Robolectric activity set as the current
 * activity of a freshly created ModuleRegistry. Without a package named com.android.vending, the
 * review is rejected with the Play Store not-found message. Once that package is installed, the
 * static InAppReviewService.errorCode decides the outcome: 0 settles with null, and any other code
 * rejects as "ERR_STORE_REVIEW_FAILED: Review Error(code): message". Each test sets errorCode back
 * to 0 because it is shared by every later test in the JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.google.android.play.core.review.InAppReviewService;

import expo.modules.kotlin.ModuleRegistry;
import host.AuthRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ExpoStoreReviewModuleTest {
    /**
     * Awaits the requestReview call and returns what it settled with: null on success, or the
     * rejection text.
     */
    private static Object review() throws Exception {
        return AuthRun.call("ExpoStoreReview", "requestReview", "[]").await().value;
    }

    @Test
    public void settlesTheReviewRequest() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears any registry left from an earlier test before one is created around this
        // activity.
        ModuleRegistry.setInstance(null);
        ModuleRegistry.create(activity.getApplication()).getAppContext().setCurrentActivity(activity);
        // Read without await, because the test expects this answer to be there as soon as the call
        // returns.
        assertEquals(true, AuthRun.call("ExpoStoreReview", "isAvailableAsync", "[]").value);
        // No package named com.android.vending is installed yet, so the request fails with code
        // -1.
        assertEquals("ERR_STORE_REVIEW_FAILED: Review Error(-1): The Play Store app is either not installed or not the official version. "
                + "(https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#PLAY_STORE_NOT_FOUND)", review());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // With the store package present, the request reaches the service, and errorCode picks its
        // result.
        Shadows.shadowOf(activity.getPackageManager()).installPackage(store);
        InAppReviewService.errorCode = 0;
        assertEquals(null, review());
        // Example: -100 gives "Review Error(-100): " followed by the retry advice.
        InAppReviewService.errorCode = -100;
        assertEquals("ERR_STORE_REVIEW_FAILED: Review Error(-100): Retry with an exponential backoff. Consider filing a bug if fails consistently.", review());
        InAppReviewService.errorCode = 0;
    }

    /** A service code with no known message keeps the text after the code empty. */
    @Test
    public void rejectsAnUnknownCodeWithNoMessage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleRegistry.setInstance(null);
        ModuleRegistry.create(activity.getApplication()).getAppContext().setCurrentActivity(activity);
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        Shadows.shadowOf(activity.getPackageManager()).installPackage(store);
        InAppReviewService.errorCode = -999;
        // -999 has no message, so nothing follows ": ".
        assertEquals("ERR_STORE_REVIEW_FAILED: Review Error(-999): ", review());
        InAppReviewService.errorCode = 0;
    }
}
