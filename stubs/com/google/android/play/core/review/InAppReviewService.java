// A stand-in for the Play Store's in-app review service: completes a request, or fails it with the code a test sets.
package com.google.android.play.core.review;

public final class InAppReviewService {
    public interface Callback {
        void onResult(ReviewInfo info);

        void onError(int errorCode);
    }

    /** The error code the next requests fail with; 0 lets them complete. */
    public static volatile int errorCode;

    public static void requestInAppReview(String packageName, Callback callback) {
        if (errorCode != 0) {
            callback.onError(errorCode);
        } else {
            callback.onResult(new ReviewInfo(packageName));
        }
    }
}
