package booking

import backend.BackendStub
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.startMainActivity
import start.idleMainLooper

// From the start: the nav host's "Lounge Finder" route opens the lounge finder with its view model.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoungeFinderRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun idle() = idleMainLooper()

    @Test
    fun loungeFinderRouteOpensTheLoungeFinder() {
        val (activity, navController) = startMainActivity()
        navController.navigate("Lounge Finder")
        idle()

        val entry = navController.currentBackStackEntry!!
        assertEquals("Lounge Finder", entry.destination.route)
        val viewModels = entry.viewModelStore.keys()
        assertTrue(viewModels.toString(), viewModels.any { it.endsWith("LoungerFinderViewModel") })
    }
}
