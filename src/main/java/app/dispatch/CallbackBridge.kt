/*
 * Adapts one object to four callback interfaces. The interface method called, and for bind and
 * invoke also kind, picks the behaviour. target and extra are cast to whatever that path expects.
 */
package app.dispatch

import com.adobe.marketing.mobile.F_2
import events.PlaybackListener
import futures.FutureAdapter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.I_2
import listeners.ListenerGroup
import pipeline.Dispatcher
import pipeline.Message
import state.StatusUpdate
import unnamed.StateHelper
import video.EncodingCallback
import androidx.camera.video.internal.VideoEncoderSession

class CallbackBridge(
    val target: Any,
    val kind: Int,
    val extra: Any,
) : FutureAdapter.Binder, ListenerGroup.Event, F_2, Dispatcher.Handler {

    override fun bind(completer: FutureAdapter.Handle): Any? {
        return when (kind) {
            0 -> run0(completer)
            else -> run1(completer)
        }
    }

    private fun run0(completer: FutureAdapter.Handle): Any {
        @Suppress("UNCHECKED_CAST")
        val ref = target as AtomicReference<FutureAdapter.Handle>
        val name = extra as String
        // The completer is published through the shared reference so its holder can finish the
        // future later; the tag is the name plus "-status", e.g. "sync" gives "sync-status".
        ref.set(completer)
        return "$name-status"
    }

    private fun run1(completer: FutureAdapter.Handle): Any {
        val session = target as VideoEncoderSession
        StateHelper.requireNull(extra)
        // The completer goes to EncodingCallback, which runs on the session's executor once
        // readyFuture finishes.
        session.readyFuture.addListener(EncodingCallback(session, completer), session.executor)
        return "videoEncodingFuture"
    }

    override fun call(p0: Any?) {
        val counter = target as I_2
        val latch = extra as CountDownLatch
        val childCount = p0 as Int
        // The count is stored before countDown, so a thread returning from await on this latch
        // sees it.
        counter.x = childCount
        latch.countDown()
    }

    override fun handle(it: Message) {
        val outer = target as Dispatcher.Handler
        val inner = extra as Dispatcher.Handler
        // outer always handles the message before inner.
        outer.handle(it)
        inner.handle(it)
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            2 -> listener as PlaybackListener
            3 -> listener as PlaybackListener
            else -> {
                // For any kind other than 2 or 3, the status update held in extra is passed to the
                // listener.
                val update = extra as StatusUpdate
                (listener as PlaybackListener).onStatusChanged(update)
                val code = update.code
            }
        }
    }
}
