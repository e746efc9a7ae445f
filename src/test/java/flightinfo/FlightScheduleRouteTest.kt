package flightinfo

import androidx.lifecycle.ViewModelProvider
import backend.BackendStub
import com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels.FlightScheduleViewModel
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleUntil
import start.startMainActivity

// From the start: the nav host's "Flight Schedule" route opens the schedule search, whose
// view model loads the airport list on entry.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FlightScheduleRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun idle(until: () -> Boolean = { true }) = idleUntil(sleepMs = 10, minRounds = 20, done = until)

    @Test
    fun flightScheduleRouteOpensTheScheduleSearch() {
        val (_, navController) = startMainActivity(::idle)
        navController.navigate("Flight Schedule")
        idle { navController.currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith("FlightScheduleViewModel") } }

        val entry = navController.currentBackStackEntry!!
        assertEquals("Flight Schedule", entry.destination.route)
        val state = ViewModelProvider(entry)[FlightScheduleViewModel::class.java].uiState.value
        assertEquals(com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleRoute.FLIGHT_SCHEDULE, state.route)
    }

    // Opened by a push or nudge over Home: back leaves one Home, with no schedule behind it
    @Test
    fun backFromALinkedScheduleLeavesOneHome() {
        val (activity, navController) = startMainActivity(::idle)
        if (navController.currentBackStackEntry!!.destination.route != "Home") navController.navigate("Home")
        idle()
        navController.navigate("Flight Schedule")
        idle { navController.currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith("FlightScheduleViewModel") } }
        activity.onBackPressedDispatcher.onBackPressed()
        idle { navController.currentBackStackEntry?.destination?.route == "Home" }

        val routes = navController.currentBackStack.value.map { it.destination.route }
        assertEquals("Home", routes.last())
        assertEquals(1, routes.count { it == "Home" })
        assertFalse("Flight Schedule" in routes)
    }
}
