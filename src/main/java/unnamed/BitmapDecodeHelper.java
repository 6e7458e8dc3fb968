/*
 * Base for request handlers. Its default methods reject every request, report priority 0 and never
 * retry, while its static helpers prepare BitmapFactory options for a bounds-only pass followed by
 * a pixel decode.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.net.NetworkInfo;
import android.net.Uri;

public abstract class BitmapDecodeHelper {
    public l36 decode(zjb request, int mode) {
        throw new IllegalStateException("Unrecognized type of request: " + request);
    }

    public int getPriority() {
        return 0;
    }

    public boolean isAssetUri(zjb request) {
        Uri uri = request.a;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public boolean shouldRetry(NetworkInfo networkInfo) {
        return false;
    }

    // Scales down by the smaller of the two size ratios when the image exceeds the requested size.
    public static void calculateSampleSize(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, zjb request) {
        int floor;
        // Example: a 4000x3000 image requested at 1000x500 gives a height ratio of 6 and a width
        // ratio of 4, so the sample size is 4; a zero requested dimension is left out of the
        // ratio.
        if (height > reqHeight || width > reqWidth) {
            if (reqHeight == 0) {
                floor = (int) Math.floor((float) width / reqWidth);
            } else if (reqWidth == 0) {
                floor = (int) Math.floor((float) height / reqHeight);
            } else {
                floor = Math.min((int) Math.floor((float) height / reqHeight), (int) Math.floor((float) width / reqWidth));
            }
        } else {
            // Images that already fit are decoded at full size.
            floor = 1;
        }
        options.inSampleSize = floor;
        // Clears the bounds-only flag, so the next decode with these options loads pixels.
        options.inJustDecodeBounds = false;
    }

    public static BitmapFactory.Options createBitmapOptions(zjb request) {
        boolean hasSize = request.a();
        if (!hasSize) {
            // Without a requested size, no options are built and no bounds pass happens.
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode with these options reads only the image dimensions, which feed
        // calculateSampleSize.
        options.inJustDecodeBounds = hasSize;
        options.inInputShareable = false;
        options.inPurgeable = false;
        return options;
    }
}
