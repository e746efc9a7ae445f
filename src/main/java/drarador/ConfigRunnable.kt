/*
 * Runs one of several deferred configuration steps chosen by `kind`. Branches attach use cases
 * while always releasing the control's use count, clear a surface's pending request and listener,
 * drop an operation from two collections, and deliver a handler's message. Others apply a new
 * timeline to a player, build and dispatch an internal configure-with-app-id event, and invoke an
 * error callback. Kind 6, which CameraRunnable uses, and any unknown kind reach that last branch.
 */
package drarador

import androidx.fragment.app.W_2
import app.dispatch.RenderRequest
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension
import com.adobe.marketing.mobile.ExtensionError
import androidx.media3.common.Timeline
import output.MessageSink
import androidx.media3.common.Player
import source.PlayerRenderer
import source.WrappedTimeline
import surface.FrameListener
import surface.SurfaceState

class ConfigRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val camera = target as MotionEvent2
                val useCases = payload as List<*>
                val control = camera.cameraControl
                try {
                    camera.attachUseCases(useCases)
                } finally {
                    // `finally` decrements the use count even when attaching throws.
                    control.decrementUseCount()
                }
            }
            1 -> {
                val state = target as SurfaceState
                val request = payload as RenderRequest?
                val pending = state.pendingRequest
                // The comparison is by identity: the pending request and config are cleared only
                // when the released request is the exact one still pending, so a newer request is
                // kept.
                if (pending != null && pending === request) {
                    state.pendingRequest = null
                    state.pendingConfig = null
                }
                val listener = state.listener
                // The listener is told the surface was released and is then detached, so a later
                // release does not notify it again.
                if (listener != null) {
                    (listener as FrameListener).onSurfaceReleased()
                    state.listener = null
                }
            }
            2 -> {
                val controller = target as W_2
                val operation = payload as W_2.a_2
                controller.b.remove(operation)
                controller.c.remove(operation)
            }
            3 -> {
                val handler = target as MessageSink.MessageHandler
                (payload as MessageSink).deliver(handler.code, handler.data)
            }
            4 -> applyTimeline(
                target as Player,
                payload as Timeline
            )
            5 -> {
                val extension: Extension = target as ConfigurationExtension
                val appId = payload as String
                val appIdEntry = Pair("config.appId", appId)
                val internalFlag = true
                // The event data holds two entries in insertion order: config.appId mapped to the
                // given id, and config.isinternalevent mapped to true.
                val eventData = linkedMapOf<String, Any?>(appIdEntry, Pair("config.isinternalevent", internalFlag))
                val builder = Event.Builder(
                    "Configure with AppID Internal",
                    "com.adobe.eventType.configuration", "com.adobe.eventSource.requestContent", null
                )
                builder.setEventData(eventData)
                val event = builder.build()
                extension.a.e(event)
            }
            else -> {
                val function = target as Function1<ExtensionError, *>
                val error = payload as ExtensionError
                function.invoke(error)
            }
        }
    }

    private companion object {

        // -9223372036854775807L marks an unknown duration
        @JvmStatic
        private fun applyTimeline(player: Player, timeline: Timeline) {
            val fallbackType = 1
            var live = false
            // A player with metadata gets a fixed timeline of unknown duration in place of the
            // incoming one.
            player.timeline = if (player.metadata == null) timeline else Timeline.Fixed(-9223372036854775807L)
            // When the incoming timeline has no duration but the player already has one, the
            // current timeline is wrapped together with the player.
            if (timeline.durationUs() == -9223372036854775807L && player.durationUs != -9223372036854775807L) {
                player.timeline = WrappedTimeline(player, player.timeline)
            }
            player.durationUs = player.timeline.durationUs()
            // The stream counts as live only when the length is not known and the incoming
            // timeline has no duration. For example, that case gives `dataType` 7, and any other
            // case gives 1.
            if (!player.lengthKnown && timeline.durationUs() == -9223372036854775807L) {
                live = true
            }
            player.isLive = live
            player.dataType = if (live) 7 else fallbackType
            val durationUs = player.durationUs
            val seekable = timeline.isSeekable()
            val isLive = player.isLive
            (player.listener as PlayerRenderer).onInfoRefreshed(
                durationUs,
                seekable,
                isLive
            )
            // `finishPrepare` runs only while `prepared` is false; otherwise the refreshed info is
            // all that is reported.
            if (!player.prepared) {
                player.finishPrepare()
            }
        }
    }
}
