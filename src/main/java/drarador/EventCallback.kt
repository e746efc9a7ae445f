/*
 * Bridges four callback roles onto one target. It turns timed cues into encoded subtitle samples,
 * counts down a latch when a task finishes, sends a player update to a listener, and forwards
 * observed values either to a mediator builder or to a fragment's list adapter. Only onChanged
 * reads kind; the other methods depend on the target type alone.
 */
package drarador

import com.onetrust.otpublishers.headless.UI.fragment.Z_2
import concurrency.SharedExecutors
import androidx.lifecycle.Observer
import androidx.media3.exoplayer.ExoPlayerImpl as PlayerImpl
import androidx.media3.common.Player
import player.PlayerUpdate
import androidx.media3.extractor.text.CueEncoder
import androidx.media3.extractor.text.SubtitleExtractor
import subtitle.TimedCues
import com.google.android.gms.tasks.Task
import tasks.TaskContinuation
import util.Consumer
import androidx.media3.common.util.ListenerSet
import java.util.concurrent.CountDownLatch

class EventCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Observer, ListenerSet.Event, Consumer, TaskContinuation {

    /**
     * Every cue group is stored as a sample, but it is written to output only when no seek time is
     * set or the cues start at or after the seek time. With a seek time of 5000, cues at 4000 are
     * kept but not written, while cues at 5000 are written.
     */
    override fun accept(value: Any?) {
        val extractor = target as SubtitleExtractor
        val timedCues = value as TimedCues
        val startTimeUs = timedCues.startTimeUs
        val data = CueEncoder.encode(timedCues.durationUs, timedCues.cues)
        val sample = SubtitleExtractor.Sample(startTimeUs, data)
        extractor.samples.add(sample)
        val seekTimeUs = extractor.seekTimeUs
        // -9223372036854775807 marks an unset seek time.
        if (seekTimeUs == -9223372036854775807L || timedCues.startTimeUs >= seekTimeUs) {
            extractor.writeToOutput(sample)
        }
    }

    override fun onFutureDone(task: Task): Any? {
        val latch = target as CountDownLatch
        val executor = SharedExecutors.executor
        // The latch is counted down whatever the task's outcome, so a waiter is released on
        // failure too.
        latch.countDown()
        return null
    }

    override fun invoke(listener: Any?) {
        val update = target as PlayerUpdate
        val playerListener = listener as Player.Listener
        val listenerFlags = PlayerImpl.listenerFlags
        playerListener.onPlayerUpdate(update)
    }

    /**
     * Kind 0 passes the raw value to the builder; any other kind requires a List and submits it to
     * the fragment's S0 adapter.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (target as ValueMediator.Builder).submit(value)
                return
            }
            else -> {
                val fragment = target as Z_2
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                val companion = Z_2.V0
                val adapter = fragment.S0
                adapter.submitList(list)
                return
            }
        }
    }
}
