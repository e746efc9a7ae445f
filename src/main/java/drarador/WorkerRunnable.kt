/*
 * Runs one of several deferred worker and session steps chosen by `kind`. The steps cancel a
 * registration, forward queue-empty and disabled notifications, drop a pending completer, and
 * settle a constraint-tracking worker's future. They also run a runnable with any exception routed
 * to its completer. Kinds 0 to 2 and 4 to 6 have branches; 3 and other values reach the runnable
 * branch.
 */
package drarador

import android.hardware.camera2.CameraCaptureSession
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.camera.camera2.internal.CameraCaptureSessionStateCallbacks as SessionCallbacks
import capture.StateCallbackCompat
import concurrency.TaskFuture
import concurrent.FutureAdapter
import androidx.camera.core.impl.SessionConfig
import androidx.media3.exoplayer.PlayerMessage
import androidx.work.impl.utils.futures.SettableFuture as SettableResult
import sink.RendererListener
import stream.ExtensionApi
import tasks.ScheduledTask
import tracking.TrackState
import unnamed.Checks
import androidx.media3.common.util.Util
import workerlog.WorkerTags

class WorkerRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Runnable {

    private fun notifyDisabled() {
        val forwarder = target as RendererListener.EventForwarder
        val counters = payload as PlayerMessage
        // The empty synchronized block waits for any thread holding the counters' monitor and
        // makes its writes visible before the listener reads them.
        synchronized(counters) {}
        val listener = forwarder.listener
        val sdkInt = Util.SDK_INT
        listener.onDisabled(counters)
    }

    override fun run() {
        when (kind) {
            0 -> (target as SessionConfig.Registration).cancel()
            1 -> notifyQueueEmpty(
                target as SessionCallbacks.StateCallbackAdapter,
                payload as CameraCaptureSession
            )
            2 -> {
                val api = target as ExtensionApi
                val completer = payload as FutureAdapter.Callback
                api.pendingCompleters.remove(completer)
            }
            4 -> {
                Checks.requireValue(target)
                val trackIndex = TrackState.DEFAULT_INDEX
                throw NullPointerException()
            }
            5 -> notifyDisabled()
            6 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = payload as TaskFuture
                // Under the worker's lock, when `z` is set the future is completed directly with
                // `b_2()` and `innerFuture` is not followed; otherwise the future mirrors
                // `innerFuture`.
                synchronized(worker.y) {
                    if (worker.z) {
                        val future: SettableResult<androidx.work.c_2.a_2> = worker.A
                        val tag = WorkerTags.TAG
                        future.set(androidx.work.c_2.a_2.b_2())
                    } else {
                        worker.A.setFuture(innerFuture)
                    }
                }
            }
            else -> {
                val runnable = target as Runnable
                val completer = payload as ScheduledTask.Completer
                // Only an exception reaches the completer; when the runnable returns normally,
                // this branch does not touch the completer.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    (completer as ScheduledTask.CompleterImpl).`this$0`.setException(e)
                }
            }
        }
    }

    private companion object {
        @JvmStatic
        private fun notifyQueueEmpty(adapter: SessionCallbacks.StateCallbackAdapter, cameraCaptureSession: CameraCaptureSession) {
            // The wrapped callback and session are passed to StateCallbackCompat rather than
            // calling the callback directly.
            StateCallbackCompat.onCaptureQueueEmpty(adapter.wrapped, cameraCaptureSession)
        }
    }
}
