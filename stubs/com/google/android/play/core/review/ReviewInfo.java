// A stand-in for the Play Store's in-app review token that a review request hands back.
package com.google.android.play.core.review;

public final class ReviewInfo {
    public final String packageName;

    public ReviewInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "ReviewInfo(" + packageName + ")";
    }
}
