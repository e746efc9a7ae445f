package booking.mytrip

import backend.BackendStub
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleMainLooper
import start.startMainActivity

/** From the start: the nav host opens the Add Trip form and the Check-In screen (their view models built through the app's DI). */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TripRoutesTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun idle() = idleMainLooper()

    @Test
    fun addTripAndCheckInOpenFromTheNavHost() {
        // A screen that throws while composing does so on the main thread, outside the test's stack.
        val errors = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        val (_, nav) = startMainActivity()
        for (route in listOf("Add Trip", "Check-In")) {
            nav.navigate(route)
            idle()
            assertEquals(route, nav.currentBackStackEntry?.destination?.route)
        }
        assertEquals(emptyList<Throwable>(), errors)
    }
}
