/*
 * Runs one of several release or start-up steps selected by `kind`, each taking a single `target`.
 * The steps notify closed sessions, close a session state machine and hand a pending value on
 * under a lock. They also open a capture session if the camera is open, queue follow-up work on an
 * extension's executor, release a stream processor and start a worker thread.
 */
package drarador

import actions.IndexedTask
import androidx.camera.core.c_2
import androidx.camera.core.f_2
import impl.CameraHandle
import sqlite.QueryExecutor
import stream.ExtensionApi
import stream.StreamProcessor
import v4.WorkerHost

class CleanupRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // Each session's own state callback gets `onClosed`, in the set's insertion order.
                for (session in target as LinkedHashSet<TaskCompletionSource>) {
                    session.stateCallback().onClosed(session)
                }
            }
            1 -> {
                val machine = target as SessionStateMachine
                machine.onSessionClosed(machine)
            }
            2 -> (target as f_2).d()
            3 -> {
                val analyzer = target as c_2
                // `w` is cleared and `v` is taken under the lock on `u`, and `v` is nulled before
                // `f` runs, so the same pending value is passed on once.
                synchronized(analyzer.u) {
                    analyzer.w = null
                    val pending = analyzer.v
                    if (pending != null) {
                        analyzer.v = null
                        analyzer.f(pending)
                    }
                }
            }
            4 -> {
                val callback = target as CameraHandle.Observer as MotionEvent2.DeviceCallback
                // A capture session is opened only while the camera is OPENED; in any other state
                // this branch does nothing.
                if (callback.`this$0`.internalState == MotionEvent2.InternalState.OPENED) {
                    callback.`this$0`.openCaptureSession()
                }
            }
            5 -> {
                val api = target as ExtensionApi
                // The follow-up is queued on the api's executor as an IndexedTask of kind 5 rather
                // than run inline.
                api.executor.execute(IndexedTask(5, api))
            }
            6 -> (target as StreamProcessor).release()
            7 -> (target as WorkerHost).thread.start()
            else -> {
                val executor = target as QueryExecutor
                throw NullPointerException()
            }
        }
    }
}
