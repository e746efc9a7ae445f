package p6

import android.os.Looper
import backend.BackendStub
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp

// Job I1 from the start: the nav host's "Lounge Finder" route opens the lounge finder with its view model.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoungeFinderRouteTest {
    @After
    fun stop() = BackendStub.stop()

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    @Test
    fun loungeFinderRouteOpensTheLoungeFinder() {
        BackendStub.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val navController = StartApp().findNavController(activity)!!
        navController.navigate("Lounge Finder")
        idle()

        val entry = navController.currentBackStackEntry!!
        assertEquals("Lounge Finder", entry.destination.route)
        val viewModels = entry.viewModelStore.keys()
        assertTrue(viewModels.toString(), viewModels.any { it.endsWith("LoungerFinderViewModel") })
    }
}
