package start

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowLooper

/**
 * Compose's main-thread dispatcher is a static that outlives a test when several tests share a JVM.
 * A test that ends with a dispatch pending leaves the dispatcher's "scheduled" flags set while
 * Robolectric drops the posted message, so no later main-thread coroutine runs (a LaunchedEffect never
 * starts). Before each test the last test's frame work is dropped, the flags are cleared and the
 * coroutines it left resumed run: one may be Compose's process-wide global snapshot loop (resumed by
 * a state write outside any composition), without which no later test's state write is applied.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as CoroutineDispatcher
        fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }
        val resumed = synchronized(field("lock").get(dispatcher)) {
            (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            (field("toRunTrampolined").get(dispatcher) as Collection<*>).isNotEmpty()
        }
        if (resumed) {
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
            ShadowLooper.idleMainLooper()
        }
    }
}
