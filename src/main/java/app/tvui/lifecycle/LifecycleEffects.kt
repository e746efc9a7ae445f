package app.tvui.lifecycle

import P0.Composable
import P0.DisposableEffect
import n3.LifecycleOwner
import x1.LocalLifecycleOwner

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
        // Keyed on the owner only: when it changes, the old observer is removed before a new one
        // is added to the new lifecycle.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventAdapter(onEvent)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
}
