/*
 * Dispatches one target object to several unrelated callback roles: a future resolver for camera
 * surfaces, pre-capture triggers and released futures, a search-view clear action, a color-space
 * clamp, a list observer, a task continuation and two player listener events. Each method casts
 * target to the type it expects, so the caller must pair each method and kind with a matching
 * target, or a ClassCastException follows. Only attachCompleter branches on kind; the other
 * methods ignore it.
 */
package drarador

import android.hardware.camera2.CaptureRequest
import androidx.appcompat.widget.SearchView
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.compose.ui.graphics.colorspace.DoubleFunction as DoubleOperator
import androidx.compose.ui.graphics.colorspace.Rgb as RgbSpace
import com.onetrust.otpublishers.headless.UI.fragment.H_2
import com.onetrust.otpublishers.headless.UI.fragment.Z_2
import concurrency.SharedExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter as CallbackFuture
import androidx.lifecycle.Observer
import androidx.media3.exoplayer.ExoPlayerImpl as PlayerImpl
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import tasks.TaskContinuation
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.camera.video.internal.encoder.EncoderImpl
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * kind selects the branch inside attachCompleter only; target is the single object every method
 * casts and acts on.
 */
class ActionCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : CallbackFuture.Resolver, DoubleOperator, ListenerSet.IterationFinishedEvent, ListenerSet.Event,
    TaskContinuation, SearchView.j_2, Observer {

    /**
     * Stores or uses the completer and returns a string label, which the future adapter can use to
     * describe the future. Kind 1 and the default branch only keep the completer for later
     * completion, while kind 0 may fail it at once.
     */
    override fun attachCompleter(completer: CallbackFuture.Completer): Any {
        when (kind) {
            1 -> {
                val surface = target as DeferrableSurface
                // The completer is written under the surface's own lock, so the write does not
                // overlap other code that holds that lock.
                synchronized(surface.lock) {
                    surface.terminationCompleter = completer
                }
                return "DeferrableSurface-termination($surface)"
            }
            0 -> {
                val aePreCapture = target as CapturePipeline.AePreCapture
                val focusMeteringControl = aePreCapture.cameraControl.focusMeteringControl
                // With focus metering inactive, the future fails at once with
                // OperationCanceledException and no request is sent; the pipeline state below is
                // still marked as triggered in both cases.
                if (!focusMeteringControl.isActive) {
                    completer.setException(
                        CameraControl.OperationCanceledException("Camera is not active.")
                    )
                } else {
                    // Builds a single capture request on the repeating surface with the metering
                    // control's template, carrying the AE precapture trigger set to 1 as a Camera2
                    // option. PreCaptureCallback receives the completer, so that capture's result
                    // can finish the future.
                    val builder = CaptureConfig.Builder()
                    builder.templateType = focusMeteringControl.templateType
                    builder.useRepeatingSurface = true
                    val options = MutableOptionsBundle.create()
                    val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                    val trigger = 1
                    options.insertOption(Camera2ImplConfig.createCaptureRequestOption(key), trigger)
                    builder.addImplementationOptions(Camera2ImplConfig(OptionsBundle.from(options)))
                    builder.addCameraCaptureCallback(PreCaptureCallback(completer))
                    focusMeteringControl.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()))
                }
                aePreCapture.pipelineState.preCaptureTriggered = true
                return "AePreCapture"
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val reference = target as AtomicReference<CallbackFuture.Completer>
                val timeRange = EncoderImpl.timeRange
                // The completer is parked in the shared reference so that whoever reads it later
                // can finish the released future.
                reference.set(completer)
                return "mReleasedFuture"
            }
        }
    }

    /**
     * Resets the view model's j field to empty before calling c() on it, so c() runs after the
     * reset.
     */
    override fun a() {
        val fragment = target as H_2
        val fragmentConstant = H_2.R0
        val viewModel = fragment.d0()
        viewModel.j = ""
        viewModel.c()
    }

    /**
     * Clamps in two steps: the transfer function clamps first, then the result is bounded to the
     * color space's min and max. For example, with min 0.0 and max 1.0, a value the transfer
     * function returns as 1.3 ends as 1.0.
     */
    override fun clamp(value: Double): Double {
        val colorSpace = target as RgbSpace
        return colorSpace.transferFunction.clamp(value).coerceIn(colorSpace.min, colorSpace.max)
    }

    /**
     * Hands the observed list to the fragment's U0 adapter; the value must be a List or the cast
     * fails.
     */
    override fun onChanged(value: Any?) {
        val fragment = target as Z_2
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>
        val companion = Z_2.V0
        val adapter = fragment.U0
        adapter.submitList(list)
    }

    /**
     * Copies the task's outcome into the completion source: a success sets the result, and a
     * failure with an exception sets that exception. A task that neither succeeded nor has an
     * exception leaves the source untouched, and null is always returned.
     */
    override fun onFutureDone(task: Task): Any? {
        val completionSource = target as TaskCompletionSource
        val executor = SharedExecutors.executor
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult())
        } else if (task.getException() != null) {
            completionSource.setException(task.getException())
        }
        return null
    }

    /**
     * Sends the captured cue group to the given listener, which must be a Player.Listener.
     */
    override fun invoke(listener: Any?) {
        val cueGroup = target as CueGroup
        (listener as Player.Listener).onCues(cueGroup)
    }

    /**
     * Wraps the flag set in Player.Events and passes it to onEvents on the listener.
     */
    override fun publish(listener: Any?, flags: FlagSet) {
        val playerListener = listener as Player.Listener
        val listenerFlags = PlayerImpl.listenerFlags
        playerListener.onEvents(
            Player.Events(flags)
        )
    }
}
