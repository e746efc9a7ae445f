/*
 * Runs one deferred callback selected by `kind`, casting `target` and `payload` to what that
 * branch needs. The branches do several jobs: mark a use case inactive and refresh the camera
 * session, and forward session and renderer callbacks to wrapped listeners. Others unregister
 * observers and capture listeners, deliver player messages, and dispatch an event through the hub.
 * The rest complete a one-shot deferred provider and bridge a Callable or a store into a
 * completer. Kinds 0 to 5 and 7 to 13 have branches; 6 and any other value reach the success
 * callback at the end.
 */
package drarador

import android.hardware.camera2.CameraCaptureSession
import androidx.camera.core.f_2
import camera.CaptureUseCase
import androidx.camera.camera2.internal.CameraCaptureSessionStateCallbacks as SessionCallbacks
import com.adobe.marketing.mobile.Event
import com.google.firebase.messaging.s_2
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.google.android.gms.common.api.ResultCallbacks
import components.DeferredProvider
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import impl.AttachState
import impl.Dispatcher
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.SessionConfig
import inject.Deferred
import inject.ProviderDelegate
import java.util.concurrent.Callable
import playback.MessageQueue
import playback.PlaybackFailure
import androidx.media3.exoplayer.PlayerMessage
import playback.QueuedMessage
import recording.CaptureListener
import sink.RendererListener
import sqlite.Database
import stream.ExtensionApi
import tasks.ScheduledTask
import androidx.media3.common.util.Log as Logger
import androidx.media3.common.util.Util

class CallbackRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val camera = target as MotionEvent2
                val useCaseId = payload as String
                camera.log("Use case $useCaseId INACTIVE", null)
                val attachInfos = camera.attachState.attachInfoMap
                // The entry is removed only when it is now neither active nor attached. An
                // attached use case keeps its entry, with `active` set to false.
                if (attachInfos.containsKey(useCaseId)) {
                    val info = attachInfos[useCaseId] as AttachState.AttachInfo
                    info.active = false
                    if (!info.attached) {
                        attachInfos.remove(useCaseId)
                    }
                }
                // The session is updated even when the id had no entry, so an unknown id still
                // triggers a rebuild.
                camera.updateSession()
            }
            1 -> {
                val adapter = target as SessionCallbacks.StateCallbackAdapter
                val session = payload as CameraCaptureSession
                adapter.wrapped.onClosed(session)
            }
            2 -> {
                val image = target as f_2
                val other = payload as f_2?
                val defaults = CaptureUseCase.Defaults.DEFAULTS
                image.d()
                if (other != null) {
                    other.d()
                }
            }
            3 -> {
                val dispatcher = target as Dispatcher
                val subscriber = payload as Dispatcher.Subscriber
                dispatcher.observable.removeObserver(subscriber)
            }
            4 -> {
                val listener = target as CaptureListener
                val builder: SessionConfig.BaseBuilder = payload as SessionConfig.Builder
                // The listener is removed from both the single-capture callbacks and the repeating
                // callbacks, so it stops receiving either kind.
                builder.captureConfig.callbacks.remove(listener)
                builder.repeatingCallbacks.remove(listener)
            }
            5 -> {
                val registry = target as ExtensionApi.ListenerRegistry
                val observer = payload as Observable.Observer
                val listeners = registry.listeners
                listeners.remove(observer)
            }
            7 -> {
                val queue = target as MessageQueue
                val message = payload as QueuedMessage
                try {
                    // A PlaybackFailure is logged and rethrown wrapped in RuntimeException, so it
                    // propagates out of `run` on the executing thread.
                    MessageQueue.deliverMessage(message)
                } catch (e: PlaybackFailure) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            8 -> {
                val forwarder = target as RendererListener.EventForwarder
                val counters = payload as PlayerMessage
                val sdkInt = Util.SDK_INT
                forwarder.listener.onEnabled(counters)
            }
            9 -> {
                val database = target as Database
                val sql = payload as String
                throw NullPointerException()
            }
            10 -> {
                val hub = target as EventHub
                val event = payload as Event
                val shared = EventHub.shared
                hub.dispatchInternal(event)
            }
            11 -> {
                val provider = target as DeferredProvider
                val delegate = payload as ProviderDelegate
                // `provide()` is one-shot: any delegate other than EMPTY means it already ran, so
                // a second call throws before any state changes.
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var handler: Deferred.Handler? = null
                // The handler is read and cleared in the same locked step that installs the
                // delegate, so this call takes the stored handler once.
                synchronized(provider) {
                    handler = provider.handler
                    provider.handler = null
                    provider.delegate = delegate
                }
                // The handler is invoked with the new delegate after the lock is released.
                handler!!.handle(delegate)
            }
            12 -> {
                val task = target as Callable<*>
                val completer = payload as ScheduledTask.Completer
                try {
                    // Either the Callable's result or the Exception it throws completes the
                    // scheduled task, so exactly one of `set` and `setException` runs.
                    val result = task.call()
                    (completer as ScheduledTask.CompleterImpl).`this$0`.set(result)
                } catch (e: Exception) {
                    (completer as ScheduledTask.CompleterImpl).`this$0`.setException(e)
                }
            }
            13 -> {
                val store = target as s_2
                val callbacks = payload as ResultCallbacks
                try {
                    // As with the Callable branch, the store's value or its exception settles the
                    // callbacks, never both.
                    callbacks.setResult(store.b())
                } catch (e: Exception) {
                    callbacks.setException(e)
                }
            }
            else -> (target as OTCallback).onSuccess(payload as OTResponse)
        }
    }
}
