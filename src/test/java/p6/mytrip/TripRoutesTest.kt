package p6.mytrip

import android.os.Looper
import backend.BackendStub
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp

/** Jobs D2 and E1 from the start: the nav host opens the Add Trip form and the Check-In screen (their view models built through the app's DI). */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TripRoutesTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    @Test
    fun addTripAndCheckInOpenFromTheNavHost() {
        // A screen that throws while composing does so on the main thread, outside the test's stack.
        val errors = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val nav = StartApp().findNavController(activity)!!
        for (route in listOf("Add Trip", "Check-In")) {
            nav.navigate(route)
            idle()
            assertEquals(route, nav.currentBackStackEntry?.destination?.route)
        }
        assertEquals(emptyList<Throwable>(), errors)
    }
}
