/*
 * Draws a bitmap that fades in over the previously shown drawable: while fading, draw paints the
 * previous drawable and then the bitmap with alpha scaled by elapsed time, and after 200 ms drops
 * the previous drawable and draws the bitmap alone. Alpha, bounds and color filter are passed on
 * to the previous drawable so both layers stay matched. The fade advances only as often as draw is
 * called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

// Fades the bitmap in over the previous drawable for 200 ms
public final class FadingBitmapDrawable extends BitmapDrawable {
    public static final int FLAG_NONE;
    /**
     * The alpha set from outside, kept so each fading frame can scale it and then restore it.
     */
    public int alpha = 255;
    public Drawable previousDrawable;
    public boolean fading;
    public long fadeStartTime;

    static {
        FLAG_NONE = 0;
    }

    public FadingBitmapDrawable(Context context, Bitmap bitmap, Drawable previousDrawable, int source, boolean noFade) {
        super(context.getResources(), bitmap);
        float density = context.getResources().getDisplayMetrics().density;
        // A source equal to 1, or noFade, shows the bitmap at once with no previous drawable.
        if (source != 1 && !noFade) {
            this.previousDrawable = previousDrawable;
            this.fading = true;
            this.fadeStartTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (!this.fading) {
            super.draw(canvas);
        } else {
            // E.g. 50 ms after the start progress is 0.25, so an alpha of 255 draws the bitmap at
            // 63.
            float progress = (SystemClock.uptimeMillis() - this.fadeStartTime) / 200.0f;
            if (progress >= 1.0f) {
                this.fading = false;
                this.previousDrawable = null;
                super.draw(canvas);
            } else {
                Drawable drawable = this.previousDrawable;
                if (drawable != null) {
                    drawable.draw(canvas);
                }
                super.setAlpha((int) (this.alpha * progress));
                super.draw(canvas);
                // Restoring the stored alpha keeps the partial value from carrying into later
                // draws.
                super.setAlpha(this.alpha);
            }
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        Drawable drawable = this.previousDrawable;
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        Drawable drawable = this.previousDrawable;
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        Drawable drawable = this.previousDrawable;
        if (drawable != null) {
            drawable.setColorFilter(cf);
        }
        super.setColorFilter(cf);
    }
}
