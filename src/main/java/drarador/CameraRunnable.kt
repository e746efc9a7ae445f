/*
 * Runs one of three deferred actions selected by `kind`, with up to three payload slots. Kind 0
 * stops tracking a pending session, starts releasing it and closes its operation state. It then
 * runs the given runnable once both the release and the state's termination have finished. Kind 1
 * forwards a capture failure to the wrapped callback. Any other kind passes an extension error to
 * an optional callback; when the error is not None, it also unregisters that extension from the
 * event hub and reports the outcome.
 */
package drarador

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.internal.CameraCaptureSessionStateCallbacks as SessionCallbacks
import concurrency.TaskFuture
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.ExtensionError
import executors.ExecutorProvider
import futures.FutureUtils
import impl.OperationState
import java.util.Arrays
import java.util.Objects
import logs.LogService
import services.ServiceProvider

class CameraRunnable(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val extraTwo: Any?,
    @JvmField val kind: Int
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val camera = target as MotionEvent2
                val session = payload as SpacerKt
                val state = extra as OperationState
                val runnable = extraTwo as Runnable
                // The session leaves the pending set before release starts, so it is no longer
                // tracked as pending while releasing.
                camera.pendingSessions.remove(session)
                val releaseFuture = camera.releaseSession(session)
                state.close()
                // The runnable is a listener on the combined future, so it runs only after both
                // the release and the state's termination complete.
                FutureUtils.allOf(Arrays.asList<TaskFuture>(releaseFuture, FutureUtils.wrap(state.terminationFuture)))
                    .addListener(runnable, ExecutorProvider.direct())
            }
            1 -> notifyCaptureFailed(
                target as SessionCallbacks.CaptureCallbackAdapter,
                payload as CameraCaptureSession,
                extra as CaptureRequest,
                extraTwo as CaptureFailure
            )
            else -> {
                val callback = target as Function1<ExtensionError, *>?
                val hub = payload as EventHub
                val extensionClass = extra as Class<*>
                val error = extraTwo as ExtensionError
                // A null callback is skipped. Otherwise the error reaches it through a
                // ConfigRunnable of kind 6, which invokes the function, queued on the hub's
                // callback executor.
                if (callback != null) {
                    val callbackTask = ConfigRunnable(callback, 6, error)
                    val sharedHub = EventHub.shared
                    hub.executeCallback(callbackTask)
                }
                val shared = EventHub.shared
                var result = ExtensionError.None
                // Any error other than None removes the extension registered under the class name.
                // When nothing was registered, the result becomes ExtensionNotRegistered.
                if (error != result) {
                    Objects.toString(extensionClass)
                    Objects.toString(error)
                    val logService: LogService = ServiceProvider.Holder.INSTANCE.logService
                    val name = extensionClass.name
                    val container = hub.registeredExtensions.remove(name)
                    if (container != null) {
                        container.runner.shutdown()
                        hub.shareEventHubState()
                        extensionClass.toString()
                    } else {
                        extensionClass.toString()
                        result = ExtensionError.ExtensionNotRegistered
                    }
                    // The result, still the incoming error when removal succeeded, is queued on
                    // the hub's callback executor.
                    hub.executeCallback(ResultRunnable(null, 2, result))
                } else {
                    Objects.toString(extensionClass)
                    val logService: LogService = ServiceProvider.Holder.INSTANCE.logService
                    // With no error, the hub's shared state is republished and no extension is
                    // removed.
                    hub.shareEventHubState()
                }
            }
        }
    }

    private companion object {
        @JvmStatic
        private fun notifyCaptureFailed(adapter: SessionCallbacks.CaptureCallbackAdapter, cameraCaptureSession: CameraCaptureSession, captureRequest: CaptureRequest, captureFailure: CaptureFailure) {
            adapter.wrapped.onCaptureFailed(cameraCaptureSession, captureRequest, captureFailure)
        }
    }
}
