/*
 * Implements several callback roles on one target: dropping stale events read from a cursor,
 * resolving futures for the torch, non-cancelling forwarding and surface close, notifying playback
 * state, and reacting to vendor item clicks. attachCompleter and invoke choose by kind; the other
 * methods use only target, which must match the type each casts it to.
 */
package drarador

import android.database.Cursor
import clientmetrics.LogEventDropped
import com.onetrust.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.onetrust.otpublishers.headless.UI.extensions.g_2
import com.onetrust.otpublishers.headless.UI.viewmodel.d_2
import events.EventQueue
import eventstore.SQLiteEventStore
import androidx.camera.core.impl.utils.executor.CameraXExecutors as CameraExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter as CallbackFuture
import futureutils.TaskUtils
import com.google.common.util.concurrent.ListenableFuture
import notifications.Notifier
import androidx.media3.exoplayer.PlaybackInfo
import androidx.media3.exoplayer.ExoPlayerImpl as PlayerImpl
import androidx.media3.common.Player
import androidx.camera.core.processing.SurfaceOutputImpl
import androidx.media3.common.util.ListenerSet

class ItemClickCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : CallbackFuture.Resolver, EventQueue.Handler, ListenerSet.Event, SQLiteEventStore.Function,
    Notifier.Action, OTVendorUtils.ItemListener {

    /**
     * Reads column 0 as an int and column 1 as a string for every remaining row, and records each
     * as a drop with reason MESSAGE_TOO_OLD; an empty cursor records nothing. The cursor is not
     * closed here, and null is always returned.
     */
    override fun apply(value: Any?): Any? {
        val eventStore = target as SQLiteEventStore
        val cursor = value as Cursor
        val encoding = SQLiteEventStore.DEFAULT_ENCODING
        while (cursor.moveToNext()) {
            val i = cursor.getInt(0)
            val string = cursor.getString(1)
            eventStore.recordLogEventDropped(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, string)
        }
        return null
    }

    /**
     * Kind 0 turns the torch on and leaves completion to the torch control. Kind 1 links the
     * future to the completer through propagateTransform on a direct executor with false as its
     * flag. Other kinds store the completer on the surface output, so its close can finish the
     * future later.
     */
    override fun attachCompleter(completer: CallbackFuture.Completer): Any {
        when (kind) {
            0 -> {
                val torchTask = target as CapturePipeline.TorchTask
                torchTask.cameraControl.torchControl.enableTorch(completer, true)
                return "TorchOn"
            }
            1 -> {
                val future = target as ListenableFuture
                TaskUtils.propagateTransform(false, future, completer, CameraExecutors.directExecutor())
                return "nonCancellationPropagating[$future]"
            }
            else -> {
                (target as SurfaceOutputImpl).closeFutureCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * Only kind 4 notifies; it passes the playback state from the captured PlaybackInfo to the
     * listener.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            4 -> {
                val playbackInfo = target as PlaybackInfo
                val playerListener = listener as Player.Listener
                val listenerFlags = PlayerImpl.listenerFlags
                playerListener.onPlaybackStateChanged(playbackInfo.playbackState)
                return
            }
            else -> {
                // Nothing to notify for this listener.
                return
            }
        }
    }

    /**
     * The selection is applied only when the mode derived from the view model's h field equals the
     * clicked vendor mode; clicks for other modes change nothing.
     */
    override fun onItemClick(vendorMode: String, isSelected: Boolean) {
        val viewModel = target as d_2
        if (g_2.a(viewModel.h) == vendorMode) {
            viewModel.i.k(isSelected)
        }
    }
}
