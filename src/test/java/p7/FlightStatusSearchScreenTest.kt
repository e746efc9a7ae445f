package p7

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.flightstatus2.FlightStatusRoute
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import com.solvotia.airindia.ui.ui.BaseUIState
import flightstatus.screen.FlightStatusScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H1: the flight-status search by flight number asks for the AI flight on the chosen departure day. */
@RunWith(RobolectricTestRunner::class)
class FlightStatusSearchScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun flightNumberSearchOpensDetailsWithNumberAndDate() {
        val routes = mutableListOf<Pair<FlightStatusRoute, Any?>>()
        val noon = 1_797_336_000_000L // 2026-12-15 12:00 UTC
        val state = FlightStatusUIState(loader = false, searchFlightTabData = SearchFlightTabData(flightNumber = "101", date = noon))
        compose.setContent {
            FlightStatusScreen(
                baseUIState = BaseUIState(), uiState = state, setBaseUIState = {}, updateBaseUIState = {},
                onFlightSearchWithPnrButtonClicked = {}, flightStatusNavigation = { route, data -> routes += route to data },
                flightStatusExternalNavigation = { _, _ -> }, setFlightStatusState = {}, updateFlightStatusState = {},
                onShareButtonClicked = { _, _ -> }, onSwipeDelete = {}, onUpdateNetworkError = {}, onUpdateApiRefreshStatus = {},
                deleteRecentSearch = {}, showLoadingInRoute = {}, clearToAirport = {}, updateFollowFlight = { _, _ -> },
                updateSelectedTabIndex = {}, refreshFollowFlights = {}, clearRouteData = {}, updatePnrAndLastName = { _, _ -> },
            )
        }
        compose.onNodeWithText("Search flights").performScrollTo().performClick()
        val (route, data) = routes.single()
        assertEquals(FlightStatusRoute.FLIGHT_STATUS_DETAIL, route)
        val flight = (data as FlightStatusRequest).flights!!.single()
        assertEquals(listOf("AI", "101", "2026-12-15", null), listOf(flight.carrierCode, flight.flightNumber, flight.departureDate, flight.arrivalDate))
    }
}
