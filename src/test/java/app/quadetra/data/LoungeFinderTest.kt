package app.quadetra.data

import app.quadetra.api.LoungeApi
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import lounge.LoungeRecentAirportDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.viewModelScope
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.quadetra.usecase.QuadeTraUseCaseImpl
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels.LoungerFinderViewModel
import kotlinx.coroutines.launch
import mytrip.MyTripUseCaseProvider
import org.junit.runner.RunWith
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraRoute
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.quadetra.presentation.detailscreen.AirportLoungesDetailTab
import org.junit.Rule

// Find an airport's lounges by city, then open its lounge details.
@RunWith(RobolectricTestRunner::class)
class LoungeFinderTest {
    @get:Rule
    val compose = createComposeRule()

    private fun repository(): QuadeTraRepositoryImpl {
        val api = Retrofit.Builder().baseUrl(BackendStub.start() + "api-mobile.carrier.example/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(LoungeApi::class.java)
        val dao = Proxy.newProxyInstance(LoungeRecentAirportDao::class.java.classLoader, arrayOf(LoungeRecentAirportDao::class.java)) { _, m, _ ->
            throw AssertionError("not used: ${m.name}")
        } as LoungeRecentAirportDao
        return QuadeTraRepositoryImpl(api, dao)
    }

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun searchByCityThenLoungeDetails() = runBlocking {
        val repository = repository()
        val found = repository.searchLoungeAirports("london").toList().last()
        assertEquals(Status.SUCCESS, found.status)
        val airport = found.data!!.responsePayload!!.data!!.single()!!
        assertEquals("LHR", airport.airportCode)

        val details = repository.getLoungeDetails(airport.airportCode!!).toList().last()
        val lounges = details.data!!.responsePayload!!.loungeDetails!!
        assertEquals("LHR", details.data!!.responsePayload!!.airportCode)
        assertTrue(lounges.isNotEmpty() && lounges.all { !it.loungeFacilities.isNullOrEmpty() })
        // the details show the lounge's own hours, not "Open 24 hours"
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals("Daily 05:00 hrs - 22:30 hrs", timeformat.OpeningTimesFormatter.formatOpeningTimes(context, lounges.single().openingTimes!!))
        // each amenity is one the details draw an icon for (AmenityType)
        val amenities = lounges.single().loungeFacilities!!.flatMap { it.products!! }.map { it.name!! }
        assertTrue(amenities.toString(), amenities.all { com.solvotia.airindia.ui.features.quadetra.presentation.components.getEnumLoungeAmenities(it.lowercase()) != null })
    }

    // Details: hours with no "<day> <hours>" entry (a closed lounge) are shown as given on the
    // lounge's card, not as "Open 24 hours".
    @Test
    fun hoursWithoutDayEntriesAreShownAsGiven() {
        compose.setContent {
            com.solvotia.airindia.ui.features.quadetra.presentation.detailscreen.LoungeDetailCard(
                com.solvotia.airindia.ui.features.quadetra.core.models.detail.LoungeDetail(loungeName = "Maharaja Lounge", openingTimes = "Closed"))
        }
        compose.onNodeWithText("Closed").assertExists()
    }

    private fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    private fun viewModel(repository: QuadeTraRepositoryImpl, trips: MyTripUseCaseProvider = none(MyTripUseCaseProvider::class.java)) = LoungerFinderViewModel(
        QuadeTraUseCaseImpl(repository, none(AirIndiaRepository::class.java)), trips,
        none(AirIndiaRepository::class.java), PreferenceStore(ApplicationProvider.getApplicationContext<android.content.Context>()))

    private fun waitFor(what: () -> Any?, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "shown: ${what()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // The "recent" tab: the recent airports read from the table reach the screen as a new state.
    @Test
    fun recentAirportsArePublished() {
        val dao = Proxy.newProxyInstance(LoungeRecentAirportDao::class.java.classLoader, arrayOf(LoungeRecentAirportDao::class.java)) { _, m, _ ->
            if (m.name == "getRecentAirports") arrayListOf(LoungeRecentAirport("20261214100000", "LHR", "Heathrow", "London", "UK")) else null
        } as LoungeRecentAirportDao
        val viewModel = viewModel(QuadeTraRepositoryImpl(none(LoungeApi::class.java), dao))
        val shown = mutableListOf<List<String>?>()
        viewModel.viewModelScope.launch { viewModel.uiState.collect { state -> shown.add(state.recentAirportList?.map { it.airportCode }) } }
        viewModel.initData()
        waitFor({ shown }) { shown.last() == listOf("LHR") }
    }

    // The "my trips" tab: an upcoming bound is dated by its local departure, as the check-in and
    // boarding-pass lists date theirs (Delhi 02:00 on 20 Mar is 20:30 UTC on 19 Mar).
    @Test
    fun myTripsTabDatesABoundByItsLocalDeparture() {
        val bound = Bounds(boundId = "B1", myTripReference = "NYC101", departureCode = "DEL", departureDateUtc = "20270319203000",
            localDepartureDate = "20270320020000", arrivalCode = "JFK", arrivalDateUtc = "20270320123000", localArrivalDate = "20270320083000")
        val trips = Proxy.newProxyInstance(MyTripUseCaseProvider::class.java.classLoader, arrayOf(MyTripUseCaseProvider::class.java)) { _, m, _ ->
            if (m.name == "getMyTrips") listOf(bound) else null
        } as MyTripUseCaseProvider
        val dao = Proxy.newProxyInstance(LoungeRecentAirportDao::class.java.classLoader, arrayOf(LoungeRecentAirportDao::class.java)) { _, _, _ ->
            arrayListOf<LoungeRecentAirport>()
        } as LoungeRecentAirportDao
        val viewModel = viewModel(QuadeTraRepositoryImpl(none(LoungeApi::class.java), dao), trips)
        viewModel.initData()
        waitFor({ viewModel.uiState.value }) { viewModel.uiState.value.tripList != null }
        assertEquals("20 Mar 2027", viewModel.uiState.value.tripList!!.single().departureDate)
    }

    // Search and details: the airports found are the list the search screen shows, and a picked
    // airport is the one the details' pager shows (both read QuadeTraUIState.loungeAirport).
    @Test
    fun searchedAndPickedAirportsAreTheShownList() {
        val viewModel = viewModel(repository())
        viewModel.searchAirportLounge("london")
        waitFor({ viewModel.uiState.value }) { viewModel.uiState.value.loungeAirport != null }
        assertEquals(listOf("LHR"), viewModel.uiState.value.loungeAirport!!.map { it.airportCode })
        viewModel.setSelectedLoungeRouteAndData(QuadeTraRoute.LOUNGE_FINDER_DETAILS, AirportDetails(airportCode = "DEL"))
        assertEquals(listOf("DEL"), viewModel.uiState.value.loungeAirport!!.map { it.airportCode })
    }

    // Nearest tab: after a location denial the tab shows the location-access view only when its
    // empty message (2131887491, as QuadeTraScreen passes it) is the airport_not_found text.
    @Test
    fun nearestTabMessageSwitchesToTheLocationAccessView() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(context.getString(com.solvotia.airindia.ui.R.string.airport_not_found), context.getString(2131887491))
    }

    // Details: an airport without lounges (the stand-in has none at BLR) shows the no-lounge
    // message under its name, not an empty list.
    @Test
    fun airportWithoutLoungesShowsTheNoLoungeMessage() {
        val api = Retrofit.Builder().baseUrl(BackendStub.start() + "api-mobile.carrier.example/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(LoungeApi::class.java)
        val dao = Proxy.newProxyInstance(LoungeRecentAirportDao::class.java.classLoader, arrayOf(LoungeRecentAirportDao::class.java)) { _, m, _ ->
            if (m.name == "getRecentAirports") arrayListOf<LoungeRecentAirport>() else null
        } as LoungeRecentAirportDao
        val viewModel = viewModel(QuadeTraRepositoryImpl(api, dao))
        val airport = AirportDetails(airportCity = "Bengaluru", airportCode = "BLR", countryName = "India", airportName = "Kempegowda")
        viewModel.setSelectedLoungeRouteAndData(QuadeTraRoute.LOUNGE_FINDER_DETAILS, airport)
        viewModel.getLoungeDetails(airport)
        waitFor({ viewModel.uiState.value }) { viewModel.uiState.value.loungeDetailsListPair != null }
        compose.setContent { AirportLoungesDetailTab(uiState = viewModel.uiState.value) }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        compose.onNodeWithText(context.getString(R.string.no_lounge_available)).assertExists()
    }
}
