/*
 * Renders a view into a reduced-size bitmap and shows it in an ImageView as a blurred backdrop.
 * applyBlur picks the source view and then branches on API level. From API 31 it captures at
 * quarter scale and a RenderEffect blurs the result. Below API 31 it captures at roughly
 * one-twelfth scale, and the ImageView's upscaling softens the image. Both paths put a
 * style-dependent overlay on top, and the null result of captureBitmap decides whether the
 * ImageView changes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.margelo.nitro.cover.CoverBlurStyle;

/**
 * Captures the top Activity's decorView (or a specific view) into a Bitmap,
 * applies blur via RenderEffect (API 31+) or downscale+color overlay (API < 31),
 * and displays the result in an ImageView.
 */
public abstract class CoverBlurHelper {

    /**
     * Capture a view into a Bitmap (downscaled for blur performance).
     *
     * @param view  The view to capture.
     * @param scale Downscaling factor. Smaller = faster blur.
     * @return the bitmap, or null if the view has no size or drawing fails.
     */
    public static Bitmap captureBitmap(View view, float scale) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        // Truncation can reach zero for thin views, so each side is clamped to at least one pixel;
        // a 1080x2400 view at 0.25 gives 270x600, and a 5-pixel side at 0.083 gives 0.415,
        // truncated to 0 and clamped to 1.
        int scaledW = Math.max((int) (w * scale), 1);
        int scaledH = Math.max((int) (h * scale), 1);
        try {
            Bitmap bitmap = Bitmap.createBitmap(scaledW, scaledH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas by the same factor makes the view's full-size drawing land inside
            // the smaller bitmap instead of being cropped to its top-left corner.
            canvas.scale(scale, scale);
            view.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Creates a soft lazy value; reports an error and returns null when no initializer is given.
     */
    public static LazySoftValue lazySoft(ReflectValue initialValue, ReflectValueInitializer initializer) {
        if (initializer != null) {
            return new LazySoftValue(initialValue, initializer);
        }
        ArgumentErrors.reportNull(
                "Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null");
        return null;
    }

    /**
     * Apply blur effect to the ImageView.
     *
     * The blur source is ViewFinder.findCoverView(), or the window's decorView
     * when no view is found.
     *
     * @param imageView     Target ImageView to display the blurred result.
     * @param activity      Current top Activity (for decorView fallback).
     * @param style         Blur color style (light/dark).
     * @param intensity     Blur intensity, multiplied by 50 to get the blur radius;
     *                      zero or less clears the blur effect.
     * @param coverHostView View passed to the cover view lookup.
     */
    public static void applyBlur(
            ImageView imageView,
            Activity activity,
            CoverBlurStyle style,
            float intensity,
            View coverHostView) {
        View targetView = ViewFinder.findCoverView(activity, imageView.getRootView(), coverHostView);
        if (targetView == null) {
            Window window = activity.getWindow();
            targetView = window != null ? window.getDecorView() : null;
            // With no cover view and no window, the method returns without touching the ImageView.
            if (targetView == null) {
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // API 31+: Use RenderEffect for real blur
            Bitmap bitmap = captureBitmap(targetView, 0.25f);
            // When capture fails on this path, the ImageView keeps whatever it showed before.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                if (intensity <= 0f) {
                    BlurEffects.clearBlurEffect(imageView);
                } else {
                    // For example, an intensity of 0.5 gives a 25-pixel radius on both axes.
                    float radius = intensity * 50f;
                    Shader.TileMode mode = Shader.TileMode.CLAMP;
                    imageView.setRenderEffect(
                            BlurEffects.createBlurEffect(radius, radius)
                    );
                }
                int overlayColor = BlurColors.overlayColor(style);
                // An overlay color of zero clears any earlier foreground rather than leaving an
                // old tint.
                imageView.setForeground(overlayColor != 0
                        ? new ColorDrawable(overlayColor)
                        : null);
            }
        } else {
            // API < 31: downscale + color overlay as blur approximation
            Bitmap bitmap = captureBitmap(targetView, 0.083f);
            // At 0.083, a 1080x2400 view becomes an 89x199 bitmap, which the ImageView stretches
            // back up to give a soft look without a blur filter.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                int overlayColor = BlurColors.overlayColor(style);
                imageView.setForeground(overlayColor != 0
                        ? new ColorDrawable(overlayColor)
                        : null);
                imageView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                // Without a bitmap, the old image and overlay are removed and a flat style color
                // fills the view.
                imageView.setImageDrawable(null);
                imageView.setForeground(null);
                imageView.setBackgroundColor(BlurColors.backgroundColor(style));
            }
        }
    }
}
