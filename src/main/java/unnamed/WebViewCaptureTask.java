/*
 * Captures a WebView found under a tagged view into a bitmap and hands the bitmap to a background
 * task. run() looks up the view by tag from the activity's root view and finds a WebView in its
 * hierarchy. It then checks that the WebView has a positive size, draws it, and queues a
 * BitmapSaveTask with the request id, size, scale and promise on the module's executor. Each
 * failure settles the promise through resolveOrReject with an E_ code and returns.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class WebViewCaptureTask implements Runnable {
    public final Activity activity;
    public final NativeUtilsModule module;
    public final int viewTag;
    public final Promise2 promise;
    public final int requestId;
    public final int scale;

    public WebViewCaptureTask(Activity activity2, NativeUtilsModule nativeUtilsModule, int i, Promise2 promise2, int i2, int i3) {
        this.activity = activity2;
        this.module = nativeUtilsModule;
        this.viewTag = i;
        this.promise = promise2;
        this.requestId = i2;
        this.scale = i3;
    }

    @Override
    public final void run() {
        try {
            View view = NativeUtilsModule.findViewByIdOrTag(this.viewTag, this.activity.getWindow().getDecorView().getRootView());
            if (view == null) {
                NativeUtilsModule nativeUtilsModule = this.module;
                Promise2 promise2 = this.promise;
                NativeUtilsModule.resolveOrReject(nativeUtilsModule, promise2, "E_VIEW_NOT_FOUND", "Could not find view with tag " + this.viewTag, null);
                return;
            }
            View webView = NativeUtilsModule.findWebView(view);
            if (webView == null) {
                NativeUtilsModule nativeUtilsModule2 = this.module;
                Promise2 promise22 = this.promise;
                NativeUtilsModule.resolveOrReject(nativeUtilsModule2, promise22, "E_WEBVIEW_NOT_FOUND", "Could not find WebView in view hierarchy", null);
                return;
            }
            int width = webView.getWidth();
            int height = webView.getHeight();
            // Bitmap.createBitmap throws for a zero or negative dimension, so this check reports
            // E_INVALID_SIZE instead. A WebView that has not been laid out yet reports 0 by 0.
            if (width <= 0 || height <= 0) {
                NativeUtilsModule nativeUtilsModule3 = this.module;
                Promise2 promise23 = this.promise;
                NativeUtilsModule.resolveOrReject(nativeUtilsModule3, promise23, "E_INVALID_SIZE", "WebView has invalid dimensions", null);
                return;
            }
            // ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 WebView needs 8,294,400
            // bytes, about 8.3 MB.
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            try {
                webView.draw(new Canvas(createBitmap));
                // Once the task is queued, the bitmap belongs to BitmapSaveTask and is not
                // recycled here.
                this.module.executor.execute(new BitmapSaveTask(this.requestId, width, height, createBitmap, this.scale, this.module, this.activity, this.promise));
            } catch (Exception e) {
                // If draw or execute throws, the bitmap is recycled before the rejection, so it is
                // not left allocated.
                if (!createBitmap.isRecycled()) {
                    createBitmap.recycle();
                }
                NativeUtilsModule nativeUtilsModule4 = this.module;
                Promise2 promise24 = this.promise;
                String message = e.getMessage();
                // An exception without a message gets a fixed text, so every rejection carries a
                // message.
                if (message == null) {
                    message = "Failed to capture WebView";
                }
                NativeUtilsModule.resolveOrReject(nativeUtilsModule4, promise24, "E_CAPTURE_FAILED", message, e);
            }
        } catch (Exception e2) {
            NativeUtilsModule nativeUtilsModule5 = this.module;
            Promise2 promise25 = this.promise;
            String message2 = e2.getMessage();
            if (message2 == null) {
                message2 = "Failed to capture WebView";
            }
            NativeUtilsModule.resolveOrReject(nativeUtilsModule5, promise25, "E_CAPTURE_FAILED", message2, e2);
        }
    }
}
