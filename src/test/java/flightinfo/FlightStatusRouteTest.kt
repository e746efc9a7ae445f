package flightinfo

import androidx.lifecycle.ViewModelProvider
import app.flightstatus2.FlightStatusRoute
import app.flightstatus3.FlightStatusViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.navigation.AINavigationActions
import com.solvotia.airindia.ui.ui.navigation.TOP_LEVEL_DESTINATIONS
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.solvotia.airindia.R
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.startMainActivity
import start.idleMainLooper
import start.idleUntil
import start.pauseFrames

// The nav host's "Flight Status" route (bottom bar, deep link): back on a flight's details returns to
// the search page, and back there leaves the route for the screen it was opened from.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FlightStatusRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    // A flight's details show a looping Lottie loader while its weather loads.
    @Before fun frames() = pauseFrames()

    private fun idle() = idleMainLooper()

    @Test
    fun backLeavesTheFlightStatusRoute() {
        val (activity, navController) = startMainActivity()
        val before = navController.currentBackStackEntry!!.destination.route
        navController.navigate("Flight Status")
        idle()
        val entry = navController.currentBackStackEntry!!
        assertEquals("Flight Status", entry.destination.route)

        // a flight's details, as the search opens them: back returns to the search page
        val viewModel = ViewModelProvider(entry)[FlightStatusViewModel::class.java]
        val request = FlightStatusRequest(listOf(Flight("AI", "2026-12-14", null, "864")))
        viewModel.setFlightStatusRoute(FlightStatusRoute.FLIGHT_STATUS_DETAIL, request, false)
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("Flight Status", navController.currentBackStackEntry!!.destination.route)
        assertEquals(FlightStatusRoute.FLIGHT_STATUS, viewModel.uiState.value.route)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(before, navController.currentBackStackEntry!!.destination.route)
    }

    // A search for a flight the back end doesn't know ends on the details page with a message
    // saying so, not an empty page
    @Test
    fun unknownFlightTellsTheUserNoneWasFound() {
        val (_, navController) = startMainActivity()
        navController.navigate("Flight Status")
        idle()
        val viewModel = ViewModelProvider(navController.currentBackStackEntry!!)[FlightStatusViewModel::class.java]
        // what the search's "Search flights" hands the interactor's FLIGHT_STATUS_DETAIL route
        val request = FlightStatusRequest(listOf(Flight("AI", java.time.LocalDate.now().toString(), null, "999")))
        viewModel.fetchFlightStatus(request)
        viewModel.setFlightStatusRoute(FlightStatusRoute.FLIGHT_STATUS_DETAIL, request, false)
        idleUntil { !viewModel.uiState.value.isLoading && viewModel.uiState.value.isError }
        assertEquals(FlightStatusRoute.FLIGHT_STATUS_DETAIL, viewModel.uiState.value.route)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_flights_found), viewModel.uiState.value.errorMessage)
    }

    // Opened by a flight-status link: back on the search leaves for Home, and no second Home stays
    // behind it
    @Test
    fun backFromALinkedFlightStatusLeavesOneHome() {
        val (activity, navController) = startMainActivity()
        if (navController.currentBackStackEntry!!.destination.route != "Home") navController.navigate("Home")
        idle()
        ViewModelProvider(activity)[BaseViewModel::class.java].setIsOpenFlightStatus(true)
        navController.navigate("Flight Status")
        idleMainLooper(30)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(5_000) { navController.currentBackStackEntry?.destination?.route == "Home" }
        assertEquals("Home", navController.currentBackStackEntry!!.destination.route)
        assertNotEquals("Home", navController.previousBackStackEntry?.destination?.route)
    }

    // A flight handed over to Flight Status (Home's card, a trip's leg, a link) opens there once; the
    // bottom bar's Flight Status afterwards opens the search, not that flight again
    @Test
    fun bottomBarFlightStatusAfterAHandedOverFlightOpensTheSearch() {
        val (activity, navController) = startMainActivity()
        val base = ViewModelProvider(activity)[BaseViewModel::class.java]
        base.setBaseUIState(base.uiState.value.copy(flightStatusDeeplinkData = FlightStatusDeepLinkData("865", java.time.LocalDate.now().toString(), "DEL", "BOM")))
        navController.navigate("Flight Status")
        idleMainLooper(30)
        val linked = ViewModelProvider(navController.currentBackStackEntry!!)[FlightStatusViewModel::class.java]
        assertEquals(FlightStatusRoute.FLIGHT_STATUS_DETAIL, linked.uiState.value.route)

        val tabs = AINavigationActions(navController)
        tabs.navigateTo(TOP_LEVEL_DESTINATIONS.first { it.route == "Home" })
        idle()
        tabs.navigateTo(TOP_LEVEL_DESTINATIONS.first { it.route == "Flight Status" })
        idleMainLooper(30)
        val entry = navController.currentBackStackEntry!!
        assertEquals("Flight Status", entry.destination.route)
        assertEquals(FlightStatusRoute.FLIGHT_STATUS, ViewModelProvider(entry)[FlightStatusViewModel::class.java].uiState.value.route)
    }
}
