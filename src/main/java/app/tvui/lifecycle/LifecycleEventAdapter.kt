/*
 * Translates events from an androidx Lifecycle into AppVisibilityEvent callbacks for the observer
 * that observeLifecycle registers.
 */
package app.tvui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Reports ON_RESUME as foreground and ON_PAUSE as background to [onEvent]. */
class LifecycleEventAdapter(
    private val onEvent: (AppVisibilityEvent) -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Any other event, such as ON_START, ON_STOP or ON_DESTROY, is ignored, so the callback
        // sees nothing on creation or teardown.
        when (event) {
            Lifecycle.Event.ON_RESUME -> onEvent(AppVisibilityEvent.ON_FOREGROUND)
            Lifecycle.Event.ON_PAUSE -> onEvent(AppVisibilityEvent.ON_BACKGROUND)
            else -> {}
        }
    }
}
