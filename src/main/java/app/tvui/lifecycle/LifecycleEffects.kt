/*
 * Forwards a LifecycleOwner's resume and pause events to a composable callback, adding an adapter
 * observer on entering composition and removing it on leaving.
 */
package app.tvui.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.platform.LocalLifecycleOwner

/**
 * App-foreground observation: forwards foreground/background events of the
 * given [LifecycleOwner] while the composable is in the composition.
 */
object LifecycleEffects {
    @Composable
    fun observeLifecycle(
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
        onEvent: (AppVisibilityEvent) -> Unit,
    ) {
        // Holds the newest lambda so recompositions change the callback without re-registering.
        val currentOnEvent = rememberUpdatedState(onEvent)
        // A new owner disposes the old observer and registers a fresh one.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventAdapter { event -> currentOnEvent.value(event) }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
}
