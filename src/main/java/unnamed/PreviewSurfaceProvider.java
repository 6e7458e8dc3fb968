/*
 * Answers the camera preview's surface requests for a PreviewView. A request arriving off the main
 * thread is posted to the main executor and handled there. On the main thread it records the
 * camera info and gives the sensor rectangle to the view's point factory. It then keeps or
 * replaces the renderer, attaches a stream-state watcher to the camera state and asks the renderer
 * for a surface. Finally it makes sure the view's child is attached. The watcher and the surface
 * request both use the renderer chosen here, so that choice has to come first.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Rational;

import androidx.camera.core.Logger;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.view.PreviewView;

import java.util.concurrent.atomic.AtomicReference;

public final class PreviewSurfaceProvider implements Preview.SurfaceProvider {
    public final PreviewView previewView;

    public PreviewSurfaceProvider(final PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public final void onSurfaceRequested(final SurfaceRequest surfaceRequest) {
        // Reposts the whole request to the main thread, so every change to the view's fields below
        // happens there.
        if (!Threads.isMainThread()) {
            final PreviewView previewView = this.previewView;
            previewView.getContext().getMainExecutor().execute(new DeferredTask(14, this, surfaceRequest));
            return;
        }
        Logger.d("PreviewView", "Surface requested by Preview.");
        final CameraInternal camera = surfaceRequest.getCamera();
        this.previewView.i = camera.getCameraInfoInternal();
        final PreviewPointFactory h = this.previewView.h;
        final Rect sensorRect = camera.getCameraInfoInternal().getSensorRect();
        h.getClass();
        // The aspect ratio comes from the sensor's width and height; a 4000×3000 sensor gives 4:3.
        h.setSurfaceAspectRatio(new Rational(sensorRect.width(), sensorRect.height()));
        // The sensor rectangle is written while holding h's monitor.
        synchronized (h) {
            h.sensorRect = sensorRect;
        }
        surfaceRequest.setTransformationInfoListener(this.previewView.getContext().getMainExecutor(), new ProviderCallback(this, 9, camera, surfaceRequest));
        final PreviewView previewView2 = this.previewView;
        final PreviewRenderer b = previewView2.b;
        final PreviewMode a = previewView2.a;
        // The current renderer is kept only if it is a SurfacePreviewRenderer and PreviewView.b is
        // false for this request and mode. Otherwise a texture renderer is installed when
        // PreviewView.b is true, and a new surface renderer when it is false.
        if (!(b instanceof SurfacePreviewRenderer) || PreviewView.b(surfaceRequest, a)) {
            final PreviewView previewView3 = this.previewView;
            final PreviewMode a2 = previewView3.a;
            if (PreviewView.b(surfaceRequest, a2)) {
                final PreviewView previewView4 = this.previewView;
                final TexturePreviewRenderer textureRenderer = new TexturePreviewRenderer(previewView4, previewView4.d);
                // A new texture renderer starts with its surface inactive and an empty
                // pending-frame reference.
                textureRenderer.surfaceActive = false;
                textureRenderer.pendingFrame = new AtomicReference<>();
                previewView4.b = textureRenderer;
            }
            else {
                final PreviewView previewView5 = this.previewView;
                previewView5.b = new SurfacePreviewRenderer(previewView5, previewView5.d);
            }
        }
        final CameraInfoInternal cameraInfoInternal = camera.getCameraInfoInternal();
        final PreviewView previewView6 = this.previewView;
        // The watcher is built with the renderer just chosen, stored in the view's g reference,
        // and then observes camera state on the main executor.
        final StreamStateWatcher streamStateWatcher = new StreamStateWatcher(cameraInfoInternal, previewView6.f, previewView6.b);
        this.previewView.g.set(streamStateWatcher);
        camera.getCameraState().addObserver(this.previewView.getContext().getMainExecutor(), streamStateWatcher);
        final PreviewRenderer b2 = this.previewView.b;
        final ProviderCallback callback = new ProviderCallback(this, 10, streamStateWatcher, camera);
        b2.requestSurface(surfaceRequest, callback);
        final PreviewView previewView7 = this.previewView;
        // The child is added only when it is not already present, so repeated requests do not add
        // it twice.
        if (previewView7.indexOfChild(previewView7.c) == -1) {
            final PreviewView previewView8 = this.previewView;
            previewView8.addView(previewView8.c);
        }
    }
}
