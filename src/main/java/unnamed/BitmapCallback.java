/*
 * Callback contract for delivering a decoded Bitmap or the exception that prevented it.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    public void onBitmap(Bitmap bitmap);

    public void onFailure(Exception exc);
}
