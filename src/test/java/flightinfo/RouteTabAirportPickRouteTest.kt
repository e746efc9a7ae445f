package flightinfo

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.presentation.CoreViewModel
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import com.solvotia.airindia.ui.ui.BaseUIState
import flightstatus.screen.FlightStatusScreen
import app.jalrerel.RenreDorScreen
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.RouteTravelData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.idleUntil

// The route form's origin, picked in the airport sheet, fills the origin field. The sheet
// reports a pick as (airport, still loading, destination unavailable), first with no airport while
// the origin's destinations load; the form took that first report for the pick.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class RouteTabAirportPickRouteTest {
    @get:Rule
    val compose = createComposeRule()

    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun pickedOriginFillsTheOriginField() {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        runBlocking { component.airportDao.get().updateAll(arrayListOf(
            AirportDetails("Delhi", "DEL", "IN", "India", "Indira Gandhi International"),
            AirportDetails("Mumbai", "BOM", "IN", "India", "Chhatrapati Shivaji Maharaj International"))) }
        // the sheet's view model, as the nav entry holds it
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = CoreViewModel(component.mainRepository.get(),
                component.preferenceStore.get(), component.loyaltyUseCaseProvider.get()) as T
        })[CoreViewModel::class.java]
        var state by mutableStateOf(FlightStatusUIState(loader = false, searchFlightTabData = SearchFlightTabData(selectedTabIndex = 2)))
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                FlightStatusScreen(
                    baseUIState = BaseUIState(), uiState = state, setBaseUIState = {}, updateBaseUIState = {},
                    onFlightSearchWithPnrButtonClicked = {}, flightStatusNavigation = { _, _ -> },
                    flightStatusExternalNavigation = { _, _ -> }, setFlightStatusState = { state = it }, updateFlightStatusState = { state = it },
                    onShareButtonClicked = { _, _ -> }, onSwipeDelete = {}, onUpdateNetworkError = {}, onUpdateApiRefreshStatus = {},
                    deleteRecentSearch = {}, showLoadingInRoute = {}, updateFollowFlight = { _, _ -> },
                    clearToAirport = { state = state.copy(searchFlightTabData = state.searchFlightTabData.copy(
                        routeTravelData = state.searchFlightTabData.routeTravelData.copy(toAirport = null))) },
                    updateSelectedTabIndex = {}, refreshFollowFlights = {}, clearRouteData = {}, updatePnrAndLastName = { _, _ -> },
                )
            }
        }
        compose.onNodeWithText("Origin").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Delhi", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Delhi", substring = true))[0].performClick()
        idleUntil(10_000) { state.searchFlightTabData.routeTravelData.fromAirport != null }
        val route = state.searchFlightTabData.routeTravelData
        assertEquals("DEL" to null, route.fromAirport?.airportCode to route.toAirport?.airportCode)
    }

    // The dining route form's Get Menu refuses one airport at both ends with the schedule's route message
    @Test
    fun diningRouteFormRefusesTheSameAirportAtBothEnds() {
        val context = ApplicationProvider.getApplicationContext<AIApplication>()
        val delhi = AirportDetails("Delhi", "DEL", "IN", "India", "Indira Gandhi International")
        compose.setContent {
            RenreDorScreen(RenreDorUIState(routeTravelData = RouteTravelData(delhi, delhi)), { _, _ -> }, {}, {}, {}, {})
        }
        compose.onNodeWithText(context.getString(R.string.get_menu_content_description)).performClick()
        assertEquals(context.getString(R.string.cms_196), ShadowToast.getTextOfLatestToast())
    }
}
