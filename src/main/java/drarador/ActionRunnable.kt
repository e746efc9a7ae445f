/*
 * Runs one of several small deferred actions chosen by `kind`, on whatever thread executes it.
 * `target` and `payload` are cast to the types that branch expects, so the two objects must match
 * the `kind` they were built with, or `run` throws ClassCastException. The branches do several
 * jobs: report whether the repeating session is attached, wire a new SurfaceTexture into a render
 * request, and forward player and error events to listeners. Others pass an event to pending
 * triggers and parse a vendor-details response into a fragment.
 */
package drarador

import android.graphics.SurfaceTexture
import android.util.Pair
import android.view.Surface
import androidx.camera.core.d_2
import app.dispatch.RenderRequest
import com.adobe.marketing.mobile.Event
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.e_2
import com.onetrust.otpublishers.headless.UI.TVUI.fragments.r_2
import com.onetrust.otpublishers.headless.UI.TVUI.fragments.u_2
import common.Response
import concurrent.FutureAdapter
import config.ConfigHolder
import app.async.PendingTrigger
import handlers.ErrorEvents
import java.util.Objects
import kotlin.jvm.internal.Ref
import logs.LogService
import org.json.JSONObject
import androidx.media3.exoplayer.MediaSourceList as SourceList
import preview.PreviewController
import preview.SurfaceReleaseListener
import preview.TextureRenderer
import services.ServiceProvider
import source.Source
import androidx.media3.common.util.Util

/**
 * Kinds 0 through 5 each have their own branch, and any other value falls into the final
 * response-parsing branch.
 */
class ActionRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val camera = target as MotionEvent2
                val completer = payload as FutureAdapter.Callback
                val session = camera.repeatingSession
                // With no repeating session the future completes with false, and the attach state
                // is not queried.
                if (session == null) {
                    completer.set(false)
                } else {
                    // The attach state is keyed by the session's id, so the lookup goes through
                    // `repeatingSessionId` rather than the session object.
                    val sessionId = MotionEvent2.repeatingSessionId(session)
                    completer.set(camera.attachState.isAttached(sessionId))
                }
            }
            1 -> {
                val holder = target as ConfigHolder
                val image = payload as d_2?
                Objects.requireNonNull(holder.current())
                // Fails with NullPointerException if either the holder's current value or the
                // image is null.
                Objects.requireNonNull(image)
            }
            2 -> {
                val controller = target as PreviewController
                val request = payload as RenderRequest
                // The request is counted as outstanding before its surface is created and handed
                // over.
                controller.pendingRequests++
                val renderer: TextureRenderer = controller.renderer
                // The renderer must be initialized and this must be its GL thread before
                // `textureName` is read, because the new SurfaceTexture is bound to that GL
                // texture.
                renderer.checkInitialized(true)
                renderer.checkGlThread()
                val textureName = renderer.textureName
                val texture = SurfaceTexture(textureName)
                // The buffers follow the requested resolution, so a 1920x1080 request gets
                // 1920x1080 buffers.
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                val releaseListener = SurfaceReleaseListener(controller, texture, surface)
                // The release listener is handed over with the controller's executor, so release
                // callbacks run there.
                request.provideSurface(surface, controller.executor, releaseListener)
                // The controller itself receives frame-available callbacks, delivered on its
                // handler's thread.
                texture.setOnFrameAvailableListener(controller, controller.handler)
            }
            3 -> {
                val listener = target as SourceList.PlayerListener
                val pair = payload as Pair<*, *>
                // The pair carries an Int first and a period id second; both are cast to nullable
                // types and passed through unchanged.
                listener.`this$0`.listener.onEvent(pair.first as Int?, pair.second as Source.PeriodId?)
            }
            4 -> {
                val handler = target as ErrorEvents.ErrorHandler
                val error = payload as Exception?
                val sdkInt = Util.SDK_INT
                handler.listener.onError(error)
            }
            5 -> {
                val listeners = target as Collection<PendingTrigger>
                val processedEvent = payload as Ref.ObjectRef<*>
                // Every trigger receives the same event, and an exception from one callback is
                // logged without stopping the loop over the rest.
                for (trigger in listeners) {
                    val event = processedEvent.element as Event
                    try {
                        trigger.callback.call(event)
                    } catch (e: Exception) {
                        val eventName = event.b
                        val message = e.toString()
                        val logService: LogService = ServiceProvider.Holder.INSTANCE.logService
                        ErrorLogger.log("Exception while processing trigger callback for event $eventName: $message", e, "ActionRunnable", 6)
                    }
                }
            }
            else -> {
                val fragmentTask = target as r_2
                val response = payload as Response
                val fragment = fragmentTask.a
                try {
                    // A null body leaves the fragment untouched. A body that is not valid JSON
                    // throws, and the exception is caught and logged below.
                    if (response.body != null) {
                        val body = response.body as String
                        val vendorJson = JSONObject(body)
                        val dataUtils = e_2.a()
                        val fragmentConstant = u_2.X0
                        val details = fragment.V(dataUtils, vendorJson)
                        // The details are stored and `W0` is set to 1 only after parsing
                        // succeeded.
                        fragment.P0.A = details
                        fragment.W0 = 1
                    }
                } catch (e: Exception) {
                    ErrorLogger.log("Error while fetching IAB Vendor Disclosure details:  ", e, "TV Vendor", 6)
                }
            }
        }
    }
}
