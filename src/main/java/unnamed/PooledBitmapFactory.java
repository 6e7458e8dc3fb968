/*
 * Produces bitmaps by reusing pooled ones. A bitmap is taken from the pool by the byte size that
 * the requested dimensions and config need, then reconfigured and wrapped in a reference tied to
 * the pool.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.imageutils.BitmapUtil;

public class PooledBitmapFactory extends BitmapFactoryBase {

    public final BitmapPoolStore bitmapPool;
    public final ObjectHolder imageOptions;

    public PooledBitmapFactory(BitmapPoolStore bitmapPool, ObjectHolder imageOptions) {
        this.bitmapPool = bitmapPool;
        this.imageOptions = imageOptions;
    }

    @Override
    public final BitmapReference createBitmap(int width, int height, Bitmap.Config bitmapConfig) {
        return BitmapReference.of(getPooledBitmap(width, height, bitmapConfig), bitmapPool, (TypedDelegate) imageOptions.value);
    }

    public Bitmap getPooledBitmap(int width, int height, Bitmap.Config bitmapConfig) {
        Bitmap bitmap = (Bitmap) bitmapPool.get(BitmapUtil.getSizeInByteForBitmap(width, height, bitmapConfig));
        // Example: 100x50 in ARGB_8888 needs 100*50*4 = 20000 bytes. A smaller pooled allocation
        // fails the check instead of being reconfigured.
        if (bitmap.getAllocationByteCount() >= width * height * BitmapUtil.getPixelSizeForBitmapConfig(bitmapConfig)) {
            bitmap.reconfigure(width, height, bitmapConfig);
            return bitmap;
        }
        CheckFailures.fail("Check failed.");
        return null;
    }

}
