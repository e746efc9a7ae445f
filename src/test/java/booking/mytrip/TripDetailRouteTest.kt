package booking.mytrip

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.di.AppComponent
import app.mytrip.interactor.MyTripCheckInRoute
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.ui.MainActivity
import app.renredor.RenreDorViewModel
import kotlinx.coroutines.runBlocking
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

// On a trip's page: the stand-in's forecast at both ends shows on the bound card; a past trip shows as flown and is booked again,
// and stays a past trip's page when its PNR is tapped; a delayed trip stays upcoming until its rescheduled arrival;
// each leg of a connection opens its own menu.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class TripDetailRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun boundCardShowsTheForecastAtBothEnds() {
        val viewModel = compose.openUpcomingTripABC123()
        fun bound() = (viewModel.uiStateView.value.data as MyTripDetailData).boundsSelectionData.first()
        compose.waitStepping { bound().departureTemperatureCelcius != null && bound().arrivalTemperatureCelcius != null }
        compose.waitForIdle()
        assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "weather/v1/forecast?airportCode=DEL" in it })
        for (shown in listOf(bound().departureTemperatureCelcius!!, bound().arrivalTemperatureFahrenheit!!)) {
            assertTrue(shown, compose.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty())
        }
        // the row prints the degree sign itself: each unit reads bare after it (not "°Celsius")
        for (unit in listOf("C", "F")) assertTrue(unit, compose.onAllNodesWithText(unit).fetchSemanticsNodes().isNotEmpty())
        // the bound's duration (seconds in the answer) in hours and minutes
        assertTrue(bound().duration, Regex("\\d+H \\d+M").matches(bound().duration))
        assertTrue(compose.onAllNodesWithText(bound().duration.lowercase()).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun eachLegOfAConnectionOpensItsOwnMenu() {
        val viewModel = compose.openUpcomingTripMPX246()
        assertEquals(listOf("112", "887"), (viewModel.uiStateView.value.data as MyTripDetailData).boundsSelectionData.single().legSpecificData.map { it.flightNumber })
        // the second leg's menu jump (there was one jump a bound, always its first leg's)
        compose.onAllNodesWithText(compose.activity.getString(R.string.menu_food_and_beverages))[1].performSemanticsAction(SemanticsActions.OnClick)
        val store = StartApp().findNavController(compose.activity)!!.currentBackStackEntry!!.viewModelStore
        compose.waitStepping { store.keys().any { it.endsWith("RenreDorViewModel") } }
        val dining = store.keys().map { store[it] }.filterIsInstance<RenreDorViewModel>().single()
        compose.waitStepping { dining.uiState.value.data is FlightMenuRequest }
        val request = dining.uiState.value.data as FlightMenuRequest
        assertEquals("AI887" to "BOM", request.flightNumber to request.destination)
    }

    @Test
    fun pastTripIsBookedAgainOnItsAirports() {
        val app = compose.activity.application as AIApplication
        runBlocking { (app.generatedComponent() as AppComponent).airportDao.get().updateAll(arrayListOf(
            AirportDetails("Delhi", "DEL", "IN", "India"), AirportDetails("Bengaluru", "BLR", "IN", "India"))) }
        compose.openPastTripPST456()
        val nav = StartApp().findNavController(compose.activity)!!

        // Its bound shows as flown
        assertTrue(compose.onAllNodesWithText(compose.activity.getString(R.string.status_check_in_browser_flight_status_flown), ignoreCase = true).fetchSemanticsNodes().isNotEmpty())

        val bookAgain = compose.activity.getString(R.string.book_flight)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(bookAgain))
        compose.onNodeWithText(bookAgain).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "Book Flight" }
        val store = nav.currentBackStackEntry!!.viewModelStore
        compose.waitStepping { store.keys().any { it.endsWith("BookFlightViewModel") } }
        val booking = store.keys().map { store[it] }.filterIsInstance<BookFlightViewModel>().single()
        compose.waitStepping { booking.uiState.value.flightBookingDetails.airportList?.firstOrNull()?.second != null }
        val details = booking.uiState.value.flightBookingDetails
        assertEquals(TripType.ONE_WAY, details.tripType)
        assertEquals("DEL" to "BLR", details.airportList?.single()?.let { it.first?.airportCode to it.second?.airportCode })
    }

    @Test
    fun pastTripsPageStaysPastWhenItsPnrIsTapped() {
        val viewModel = compose.openPastTripPST456()
        compose.onNodeWithText("PNR PST456").performClick()
        // A refresh, had one started, would draw the page again from the answer.
        runCatching { compose.waitStepping { viewModel.uiStateView.value.route != MyTripCheckInRoute.PAST_TRIP_DETAIL } }
        assertEquals(MyTripCheckInRoute.PAST_TRIP_DETAIL, viewModel.uiStateView.value.route)
    }

    // Home's trip card opens the trip's page on Home's own entry; back returns to that Home, not to a trip list drawn in it.
    @Test
    fun backFromATripOpenedOnHomeReturnsHome() {
        val nav = StartApp().findNavController(compose.activity)!!
        val (home, homeViewModel, tripPage) = openTripOnHome(nav)
        compose.waitStepping { MyTripCheckInRoute.UPCOMING_TRIP_DETAIL in tripPage() }

        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitStepping { homeViewModel.getUiState().value.externalRoute == null }
        assertEquals(home, nav.currentBackStackEntry)
    }

    // A delayed trip whose scheduled arrival has passed still opens from Home as upcoming: its rescheduled arrival counts.
    @Test
    fun delayedTripOpenedOnHomeIsStillUpcoming() {
        val utc = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC)
        val (_, _, tripPage) = openTripOnHome(StartApp().findNavController(compose.activity)!!) { detail ->
            detail.tripsData.boundsList = detail.tripsData.boundsList!!.map {
                it.copy(arrivalDateUtc = utc.format(Instant.now().minusSeconds(3 * 3600)),
                    updatedArrivalDateUtc = utc.format(Instant.now().plusSeconds(3 * 3600)))
            }
        }
        compose.waitStepping { tripPage().any { it != null } }
        assertEquals(listOf(MyTripCheckInRoute.UPCOMING_TRIP_DETAIL), tripPage().filterNotNull())
    }

    // Home's trip card opens trip ABC123 (after [change]) on Home's own entry; gives that entry, Home's view model and the
    // routes of the trip pages drawn in it
    private fun openTripOnHome(nav: NavController, change: (MyTripDetailData) -> Unit = {}):
            Triple<NavBackStackEntry, HomeViewModel, () -> List<MyTripCheckInRoute?>> {
        compose.runOnUiThread { nav.navigate("Home") }
        compose.waitForIdle()
        val home = nav.currentBackStackEntry!!
        val homeViewModel = ViewModelProvider(home)[HomeViewModel::class.java]
        val trips = ((compose.activity.application as AIApplication).generatedComponent() as AppComponent).myTripUseCaseProvider.get()
        val detail = runBlocking {
            trips.retrieveTripDetails("abc123", null, "Sharma", null, null)
            homeViewModel.convertToMyTripDetailData(trips.getTripData("ABC123")!!)
        }
        change(detail!!)
        compose.runOnUiThread { homeViewModel.setExternalRouteAndData(HomeRoute.MY_TRIP_DETAIL, detail) }
        return Triple(home, homeViewModel) {
            home.viewModelStore.keys().filter { it.endsWith(MyTripViewModel::class.java.name) }
                .map { (home.viewModelStore[it] as MyTripViewModel).uiStateView.value.route }
        }
    }
}
