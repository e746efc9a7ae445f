package booking.mytrip

import androidx.lifecycle.ViewModelProvider
import app.gartetia.AppNavigationTarget
import app.mytrip.interactor.DiningMenuLauncher
import app.mytrip.interactor.BackNavRoute
import app.mytrip.interactor.FlightStatusLauncher
import app.mytrip.interactor.MyTripCheckInRoute
import app.mytrip.viewmodel.MyTripViewModel
import app.flightstatus3.FlightStatusViewModel
import app.renredor.RenreDorViewModel
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import backend.BackendStub
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.startMainActivity
import start.idleMainLooper
import start.pauseFrames

// From the start: the nav host's "My Trips" route lists a saved trip, and a tap on it opens its details; its dining jump shows the leg's menu and its flight-status jump opens Flight Status.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MyTripsRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    // Flight Status shows a looping Lottie loader while its weather loads.
    @Before fun frames() = pauseFrames()

    private fun idle() = idleMainLooper(30)

    @Test
    fun myTripsRouteListsTheSavedTripAndOpensItsDetails() {
        val (activity, navController) = startMainActivity(::idle)
        navController.navigate("My Trips")
        idle()

        val entry = navController.currentBackStackEntry!!
        assertEquals("My Trips", entry.destination.route)
        val viewModel = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory)[MyTripViewModel::class.java]
        // A trip added by PNR (as the add-trip form does) shows up in the list once the screen reloads.
        runBlocking { viewModel.myTripUseCase.retrieveTripDetails("abc123", null, "Sharma", null, null) }
        viewModel.loadTrips()
        idle()
        // ABC123 leaves in 3 h: it is listed among the upcoming trips
        val card = viewModel.uiStateView.value.upcomingData.orEmpty().single { it.pnr == "ABC123" }

        runBlocking { app.mytrip.interactor.LoadUpcomingTripCoroutine(viewModel, card.tripsData!!)() }
        idle()
        val state = viewModel.uiStateView.value
        assertEquals(MyTripCheckInRoute.UPCOMING_TRIP_DETAIL, state.route)
        val detail = state.data as MyTripDetailData
        assertTrue(detail.boundsSelectionData.isNotEmpty())

        // The trip's dining jump shows the chosen leg's menu in place.
        DiningMenuLauncher(activity, detail, 0, viewModel::setRouteAndData, detail.boundsSelectionData.first())()
        idle()
        val dining = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory)[RenreDorViewModel::class.java]
        assertEquals(AppNavigationTarget.DINNING_EXPERIENCE_DETAIL, dining.uiState.value.route)
        assertEquals("BOM", (dining.uiState.value.data as FlightMenuRequest).destination)
        // ... the menu of the trip's own flight, which the dining stand-in knows (AI665)
        repeat(10) { if (dining.uiState.value.renreDorDetailsList.isNullOrEmpty()) idle() }
        assertEquals("AI665", dining.uiState.value.renreDorDetailsList?.singleOrNull()?.flightListDetails?.flightNumber)

        // The trip's flight-status jump (as its button hands it on) shows the leg's Flight Status in place.
        FlightStatusLauncher(activity, detail, 0, viewModel::setRouteAndData, detail.boundsSelectionData.first())()
        idle()
        assertEquals("My Trips", navController.currentBackStackEntry!!.destination.route)
        // ... and shows that flight's status, leaving when the trip stand-in says it does
        val status = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory)[FlightStatusViewModel::class.java]
        repeat(10) { if (status.uiState.value.flightStatusUIData.isNullOrEmpty()) idle() }
        val statusCard = status.uiState.value.flightStatusUIData?.values?.single()
        val leg = detail.tripsData.legsList!!.first { it.boundId == detail.boundsSelectionData.first().boundId }
        assertEquals("AI 665", statusCard?.cardHeader?.flightNumber)
        // (the stand-ins place a flight some hours from their own clock's minute, which may tick between the two calls)
        val departure = java.time.LocalDateTime.parse(leg.departureDate.substring(0, 12), java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmm"))
        assertTrue(statusCard?.departure?.time, (-1L..1L).map { departure.plusMinutes(it).toLocalTime().toString() }.contains(statusCard?.departure?.time))
        // Back from it returns to the trip, not to Home.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("My Trips", navController.currentBackStackEntry!!.destination.route)
        assertNotEquals(BackNavRoute.FLIGHT_STATUS, viewModel.uiStateView.value.externalNavigation)
        assertEquals(MyTripCheckInRoute.UPCOMING_TRIP_DETAIL, viewModel.uiStateView.value.route)
    }

    // Home's booking screen, once a booking is done, hands the user to My Trips (HomeRoute.MY_TRIP): one "My Trips" is
    // pushed, so one back press shows Home again.
    @Test
    fun myTripsOpenedFromHomesBookingLeavesOnePressBackToHome() {
        val (activity, navController) = startMainActivity(::idle)
        if (navController.currentBackStackEntry!!.destination.route != "Home") navController.navigate("Home")
        idle()
        val home = navController.currentBackStackEntry!!
        val homeViewModel = ViewModelProvider(home)[HomeViewModel::class.java]
        homeViewModel.setExternalRouteAndData(HomeRoute.BOOK_FLIGHT, null)
        idle()
        val booking = home.viewModelStore.keys().map { home.viewModelStore[it] }.filterIsInstance<BookFlightViewModel>().single()
        // what the booking web view's back does once the booking is completed
        booking.setRouteAndData(BookFlightRoute.MY_TRIPS, null)
        idle()
        val routes = navController.currentBackStack.value.map { it.destination.route }
        assertEquals(routes.toString(), "My Trips", routes.last())
        assertEquals(routes.toString(), 1, routes.count { it == "My Trips" })

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val after = navController.currentBackStack.value.map { it.destination.route }
        assertEquals(after.toString(), "Home", after.last())
        assertFalse(after.toString(), "My Trips" in after)
    }
}
