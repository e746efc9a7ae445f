package booking

import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.flightstatus2.FlightStatusRoute
import app.flightstatus3.FlightStatusViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassNavData
import com.solvotia.airindia.ui.features.boardingpass.presentation.ExternalBoardingPassRoute
import com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraRoute
import com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels.LoungerFinderViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleMainLooper
import start.pauseFrames
import start.startMainActivity

// The lounge card of a boarding pass opens the lounge details of the pass's (known) departure airport; its
// flight status button opens the status of the pass's flight.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BoardingPassJumpsRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    // The pass's flight status shows a looping Lottie loader while its weather loads.
    @Before fun frames() = pauseFrames()

    private fun idle() = idleMainLooper(30)

    @Test
    fun loungeCardOpensTheDepartureAirportsLounges() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<com.solvotia.airindia.ui.AIApplication>()
        runBlocking { (app.generatedComponent() as AppComponent).airportDao.get().updateAll(arrayListOf(AirportDetails("Delhi", "DEL", "IN", "India"))) }
        val (_, navController) = startMainActivity(::idle)
        navController.navigate("Boarding Passes")
        idle()
        val entry = navController.currentBackStackEntry!!
        val provider = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory)
        provider[BoardingPassViewModel::class.java].setExternalRouteAndData(ExternalBoardingPassRoute.LOUNGE_DETAIL, BoardingPassNavData(departureAirportCode = "DEL"))
        idle()

        val lounges = provider[LoungerFinderViewModel::class.java].uiState.value
        assertEquals(QuadeTraRoute.LOUNGE_FINDER_DETAILS, lounges.route)
        assertEquals("DEL", lounges.loungeAirport?.single()?.airportCode)
    }

    @Test
    fun flightStatusButtonOpensThePassesFlightStatus() {
        val (_, navController) = startMainActivity(::idle)
        navController.navigate("Boarding Passes")
        idle()
        val entry = navController.currentBackStackEntry!!
        val provider = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory)
        // What the pass's button hands on: its flight number without "AI", airports and departure (yyyyMMddHHmmss)
        provider[BoardingPassViewModel::class.java].setExternalRouteAndData(ExternalBoardingPassRoute.FLIGHT_STATUS,
            BoardingPassNavData(flightNumber = "865", departureAirportCode = "DEL", departureDate = "20261220060000", destinationAirportCode = "BOM"))
        idle()

        val status = provider[FlightStatusViewModel::class.java].uiState.value
        assertEquals(FlightStatusRoute.FLIGHT_STATUS_DETAIL, status.route)
        assertEquals(Flight("AI", "2026-12-20", flightNumber = "865", origin = "DEL", destination = "BOM"),
            (status.data as FlightStatusRequest).flights!!.single())
        assertEquals("DEL", status.flightStatusUIData!!.values.single().departure?.airportCode)
    }
}
