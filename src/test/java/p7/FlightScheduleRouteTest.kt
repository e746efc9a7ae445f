package p7

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import backend.BackendStub
import com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels.FlightScheduleViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp

// Job H7 from the start: the nav host's "Flight Schedule" route opens the schedule search, whose
// view model loads the airport list on entry.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FlightScheduleRouteTest {
    @After
    fun stop() = BackendStub.stop()

    private fun idle(until: () -> Boolean = { true }) {
        val deadline = System.currentTimeMillis() + 20_000
        var rounds = 0
        while ((rounds++ < 20 || !until()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun flightScheduleRouteOpensTheScheduleSearch() {
        BackendStub.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val navController = StartApp().findNavController(activity)!!
        navController.navigate("Flight Schedule")
        idle { navController.currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith("FlightScheduleViewModel") } }

        val entry = navController.currentBackStackEntry!!
        assertEquals("Flight Schedule", entry.destination.route)
        val state = ViewModelProvider(entry)[FlightScheduleViewModel::class.java].uiState.value
        assertEquals(com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleRoute.FLIGHT_SCHEDULE, state.route)
    }
}
