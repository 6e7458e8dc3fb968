/*
 * Builds a still capture request and sends it to the control's current use case camera. When that
 * camera is null or inactive, the request is appended to pendingRequests under the control's lock,
 * to be retried with a later camera. Otherwise the result of submitRequest, cast to CaptureJob,
 * gets a completion handler that receives the control, the job, the request and the camera.
 */
package unnamed

import android.util.Log
import androidx.camera.core.Logger

/**
 * Submits a still capture request to the current use case camera, or queues it for a later
 * camera when none is usable.
 */
class StillCaptureRetryLambda(
    private val captureConfigs: List<*>,
    private val captureMode: Int,
    private val flashType: Int,
    private val priority: CaptureResultCallback?,
    private val cameraControl: CameraCaptureControl
) {
    suspend fun invoke() {
        val stillCaptureRequest = StillCaptureRequest(
            captureConfigs,
            captureMode,
            flashType,
            priority
        )
        val useCaseCamera: UseCaseCamera? = cameraControl.useCaseCamera
        if (null == useCaseCamera || !useCaseCamera.isActive()) {
            val lock = cameraControl.lock
            // The lock covers only the append, and the finally block releases it even if add
            // throws.
            lock.acquire()
            try {
                cameraControl.pendingRequests.add(stillCaptureRequest)
            } finally {
                lock.release(null)
            }
            if (Logger.isDebugEnabled("CXCP")) {
                Log.d(
                    "CXCP",
                    "StillCaptureRequestControl: useCaseCamera is null, " +
                            stillCaptureRequest + " will be retried with a future UseCaseCamera"
                )
            }
            // Returning here keeps a queued request from also being submitted to an unusable
            // camera.
            return
        }
        val request =
            checkNotNull(useCaseCamera)
        // Only a non-null, active camera reaches this point.
        val pendingCapture = cameraControl.submitRequest(stillCaptureRequest, request)
        (pendingCapture as CaptureJob).onCompletion(
            StillCaptureCompletionHandler(
                cameraControl,
                pendingCapture,
                stillCaptureRequest,
                checkNotNull(useCaseCamera),
                16
            )
        )
    }
}
