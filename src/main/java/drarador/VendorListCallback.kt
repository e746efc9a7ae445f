/*
 * Lets one wrapped target serve as a cue consumer, a list observer, a camera characteristic lookup
 * or a cleanup critical section, with each method casting target to the single type it needs. The
 * class has no kind code, so the caller must build it with a target that matches the interface it
 * will call.
 */
package drarador

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CharacteristicsCompat
import camerainfo.CharacteristicsSource
import com.onetrust.otpublishers.headless.UI.fragment.Z_2
import eventstore.EventStore
import androidx.lifecycle.Observer
import subtitle.TimedCues
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import transcoding.SubtitleTranscodingOutput
import util.Consumer

class VendorListCallback(
    @JvmField val target: Any?
) : CharacteristicsSource, Consumer, SynchronizationGuard.CriticalSection, Observer {

    override fun accept(value: Any?) {
        (target as SubtitleTranscodingOutput.Builder).addCues(value as TimedCues)
    }

    override fun onChanged(value: Any?) {
        val fragment = target as Z_2
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>
        val companion = Z_2.V0
        val adapter = fragment.T0
        adapter.submitList(list)
    }

    override fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        return (target as CharacteristicsCompat).get(key)
    }

    /**
     * Runs cleanUp on the event store and returns its result as the critical section's value.
     */
    override fun getValue(): Any? {
        return (target as EventStore).cleanUp()
    }
}
