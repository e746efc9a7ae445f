/*
 * Runs one of four cleanup actions picked by kind on the source object: cancelling a job,
 * de-initialising a capture session's processor after a debug log, a host branch, or calling
 * AFa1dSDK.d on the source by default. The source must match the type its kind expects or the cast
 * fails.
 */
package drarador

import androidx.camera.core.Logger
import com.appsflyer.internal.AFa1dSDK
import kotlinx.coroutines.Job
import runtime.Host

class CleanupTask(
    @JvmField val kind: Int,
    @JvmField val source: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val job = source as Job
                job.cancel(null)
                return
            }
            0 -> {
                val session = source as ProcessingCaptureSession
                Logger.debug(
                    "ProcessingCaptureSession",
                    "== deInitSession (id=" + session.instanceId + ")"
                )
                session.sessionProcessor.deInitSession()
                return
            }
            1 -> {
                val host = source as Host
                // This action always ends in a NullPointerException.
                throw NullPointerException()
            }
            else -> {
                AFa1dSDK.d(source as AFa1dSDK)
                return
            }
        }
    }
}
