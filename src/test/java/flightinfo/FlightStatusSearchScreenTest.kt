package flightinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performScrollTo
import app.flightstatus.ui.FlightStatusCard
import app.flightstatus2.FlightStatusRoute
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightStatusUIData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.Weather
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Destination
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Leg
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Origin
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import com.solvotia.airindia.ui.ui.BaseUIState
import flightstatus.screen.FlightStatusScreen
import flightstatus.screen.FollowedFlights
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The flight-status search by flight number asks for the AI flight on the chosen departure day; its loader. The followed flights' cards. The details card. */
@RunWith(RobolectricTestRunner::class)
class FlightStatusSearchScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private fun show(state: FlightStatusUIState, routes: MutableList<Pair<FlightStatusRoute, Any?>>) =
        compose.setContent { Screen(state, routes) }

    @Composable
    private fun Screen(
        state: FlightStatusUIState, routes: MutableList<Pair<FlightStatusRoute, Any?>> = mutableListOf(),
        setState: (FlightStatusUIState) -> Unit = {}, deleted: MutableList<String> = mutableListOf(), selectTab: (Int) -> Unit = {},
    ) =
            FlightStatusScreen(
                baseUIState = BaseUIState(), uiState = state, setBaseUIState = {}, updateBaseUIState = {},
                onFlightSearchWithPnrButtonClicked = {}, flightStatusNavigation = { route, data -> routes += route to data },
                flightStatusExternalNavigation = { _, _ -> }, setFlightStatusState = setState, updateFlightStatusState = setState,
                onShareButtonClicked = { _, _ -> }, onSwipeDelete = {}, onUpdateNetworkError = {}, onUpdateApiRefreshStatus = {},
                deleteRecentSearch = { deleted += it }, showLoadingInRoute = {}, clearToAirport = {}, updateFollowFlight = { _, _ -> },
                updateSelectedTabIndex = selectTab, refreshFollowFlights = {}, clearRouteData = {}, updatePnrAndLastName = { _, _ -> },
            )

    @Test
    fun flightNumberSearchOpensDetailsWithNumberAndDate() {
        val routes = mutableListOf<Pair<FlightStatusRoute, Any?>>()
        val noon = 1_797_336_000_000L // 2026-12-15 12:00 UTC
        show(FlightStatusUIState(loader = false, searchFlightTabData = SearchFlightTabData(flightNumber = "101", date = noon)), routes)
        compose.onNodeWithText("Search flights").performScrollTo().performClick()
        val (route, data) = routes.single()
        assertEquals(FlightStatusRoute.FLIGHT_STATUS_DETAIL, route)
        val flight = (data as FlightStatusRequest).flights!!.single()
        assertEquals(listOf("AI", "101", "2026-12-15", null), listOf(flight.carrierCode, flight.flightNumber, flight.departureDate, flight.arrivalDate))
    }

    // The loader covers the search page while a search runs; a failed one (an unknown flight, with
    // no message to show) leaves the page usable
    @Test
    fun loaderWhileSearchingNotAfterAFailedSearch() {
        var state by mutableStateOf(FlightStatusUIState(loader = false, isLoading = true))
        compose.setContent { Screen(state) }
        compose.onNode(isDialog()).assertExists()
        state = FlightStatusUIState(loader = false, isError = true, errorMessage = "")
        compose.onNode(isDialog()).assertDoesNotExist()
    }

    // A tapped search tab (PNR, route) shows its own form; the interactor keeps the tapped index in the state
    @Test
    fun tappedSearchTabShowsItsForm() {
        var state by mutableStateOf(FlightStatusUIState(loader = false))
        compose.setContent {
            Screen(state, selectTab = { state = state.copy(searchFlightTabData = state.searchFlightTabData.copy(selectedTabIndex = it)) })
        }
        compose.onNodeWithText("PNR / ticket").performClick()
        compose.onNodeWithText("PNR or e-ticket number").assertExists()
        assertEquals(1, state.searchFlightTabData.selectedTabIndex)
    }

    // The Followed tab draws a card per leg of a followed flight, in departure order, with its airports and times
    @Test
    fun followedFlightShowsEachLegInDepartureOrder() {
        fun leg(from: String, to: String, at: String) = Flight(
            flightNumber = "865", flightState = "SCHEDULED",
            origin = Origin(airportCode = from, airportCity = "$from city", departureLocalTime = "2026-12-16T$at:00"),
            destination = Destination(airportCode = to, airportCity = "$to city", arrivalLocalTime = "2026-12-16T$at:00"),
        )
        val flight = FlightData(flightNumber = "865", flights = listOf(leg("BOM", "DXB", "14:00"), leg("DEL", "BOM", "06:00")))
        compose.setContent { FollowedFlights(followedFlights = listOf(flight), onCardClick = {}, refreshFollowFlights = {}) }
        val first = compose.onNodeWithText("DEL city").getBoundsInRoot().top
        val second = compose.onNodeWithText("DXB city").getBoundsInRoot().top
        assertTrue(first < second)
        compose.onNodeWithText("1/2").assertExists()
        compose.onNodeWithText("2/2").assertExists()
    }

    // A recent search asked by arrival date runs again by arrival date on its route; a long-pressed one is deleted
    @Test
    fun recentSearchRunsAgainAsAskedAndIsDeleted() {
        val routes = mutableListOf<Pair<FlightStatusRoute, Any?>>()
        val deleted = mutableListOf<String>()
        var state by mutableStateOf(FlightStatusUIState(loader = false, recentFlightStatusSearch = listOf(
            RecentFlightStatus("AI864", "BOM", "DEL", "864", "AI", "2026-12-15", isDeparting = 1, updatedTime = "2026-12-14T10:00:00"))))
        compose.setContent { Screen(state, routes, { state = it }, deleted) }
        compose.onNodeWithText("Recent").performClick()
        compose.onNodeWithText("BOM - DEL").performScrollTo().performClick()
        val flight = (routes.single().second as FlightStatusRequest).flights!!.single()
        assertEquals(listOf("AI", "864", null, "2026-12-15", "BOM", "DEL"),
            listOf(flight.carrierCode, flight.flightNumber, flight.departureDate, flight.arrivalDate, flight.origin, flight.destination))

        compose.onNodeWithText("BOM - DEL").performTouchInput { longClick() }
        compose.onNodeWithText("Delete").performScrollTo().performClick()
        assertEquals(listOf("AI864"), deleted)
    }

    // The booking's legs list: an open leg opens its own status; a flown one says why it doesn't
    @Test
    fun bookingLegOpensItsStatusAndAFlownOneExplains() {
        val routes = mutableListOf<Pair<FlightStatusRoute, Any?>>()
        val legs = listOf(
            Leg("Delhi", "Mumbai", "AI 865", "20261216023000", "20261216003000", departureDateLocal = "20261216060000", isDisabled = true, departureCode = "DEL", arrivalCode = "BOM"),
            Leg("Mumbai", "Bengaluru", "AI 639", "20261217063000", "20261217043000", departureDateLocal = "20261217100000", departureCode = "BOM", arrivalCode = "BLR"))
        show(FlightStatusUIState(loader = false, route = FlightStatusRoute.FLIGHT_STATUS_LEGS_LISTING,
            tripItemsList = listOf(PnrTripItem(departure = "Delhi", arrival = "Bengaluru", legs = legs, isMultiBound = false))), routes)
        compose.onNodeWithText("AI 865").performClick()
        assertEquals("Flight no details error dom", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("AI 639").performClick()
        val (route, data) = routes.single()
        assertEquals(FlightStatusRoute.FLIGHT_STATUS_DETAIL, route)
        val flight = (data as FlightStatusRequest).flights!!.single()
        assertEquals(listOf("AI", "639", "2026-12-17", "BOM", "BLR"),
            listOf(flight.carrierCode, flight.flightNumber, flight.departureDate, flight.origin, flight.destination))
    }

    // Each end's forecast reads value, the row's degree sign, then the bare unit (not "°°C")
    @Test
    fun detailCardWeatherUnitsFollowTheDegreeSign() {
        val data = FlightStatusUIData(originWeather = Weather("31.5", "88.7", ""), destinationWeather = Weather("9.2", "48.6", ""))
        compose.setContent { FlightStatusCard(data, isLoading = false) }
        for (unit in listOf("C", "F")) assertEquals(unit, 2, compose.onAllNodesWithText(unit).fetchSemanticsNodes().size)
    }
}
