package flightinfo

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.flightstatus.FlightStatusUseCaseImpl
import app.flightstatus3.FlightStatusViewModel
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
import com.solvotia.airindia.ui.features.flightstatus.data.repository.FlightStatusRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import flightinfo.FlightInfoBackend.endWork
import mytrip.MyTripUseCaseProvider
import app.trip.api.WeatherApi
import app.caltarix.FlightStatusDataSource
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Destination
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Origin
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight as ResponseFlight
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.ZoneOffset
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Flight status through the flight-status screen's view model. */
@RunWith(RobolectricTestRunner::class)
class FlightStatusViewModelTest {
    private lateinit var db: AIDataBase

    @Before
    fun setUp() = FlightInfoBackend.start()

    @After
    fun tearDown() {
        opened.endWork()
        db.close()
        FlightInfoBackend.stop()
    }

    private lateinit var repository: FlightStatusRepositoryImpl
    private lateinit var opened: FlightStatusViewModel

    private fun viewModel(wifiListFetched: Boolean = true): FlightStatusViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        val api = FlightInfoBackend.service<FlightStatusApiServices>()
        repository = FlightStatusRepositoryImpl(api, db.getFlightStatusDao(), db.getFlightDataDao(),
            db.getWifiEnabledAirCraftsDao(), FlightInfoBackend.service())
        val prefs = PreferenceStore(app).apply { wifiEnabledAirportsLastUpdatedTime = if (wifiListFetched) 0L else -1L }
        val useCase = FlightStatusUseCaseImpl(repository, app, FlightInfoBackend.tokens(api),
            { FlightInfoBackend.unused<MyTripUseCaseProvider>() }, FlightInfoBackend.service<WeatherApi>(), prefs)
        val tracker = object : FlightStatusDataSource { override suspend fun deleteExpiredTrackerData() = Unit }
        val viewModel = FlightStatusViewModel(app, useCase, FlightInfoBackend.tokens(api), tracker, prefs).also { opened = it }
        until { prefs.wifiEnabledAirportsLastUpdatedTime != -1L }
        return viewModel
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun search(viewModel: FlightStatusViewModel, number: String, date: String, follow: Boolean = true): String {
        viewModel.fetchFlightStatus(FlightStatusRequest(listOf(Flight("AI", date, null, number))), followFlight = follow)
        until { viewModel.uiState.value.currentFlightDetailId?.startsWith("$number-") == true && !viewModel.uiState.value.isLoading }
        return viewModel.uiState.value.currentFlightDetailId!!
    }

    @Test
    fun searchByFlightNumberFillsTheScreenState() {
        val viewModel = viewModel()
        search(viewModel, "864", "2026-12-14")

        val state = viewModel.uiState.value
        assertFalse(state.isError)
        assertEquals("AI 864", state.flightStatusUIData!!.values.single().cardHeader!!.flightNumber)
        val recent = runBlocking { repository.getRecentFlightStatusDataFromDB().first() }
        assertEquals(listOf("864"), recent!!.map { it.flightNumber })
        // the recent card shows the route the flight flies, though the search gave only its number
        assertEquals("BOM" to "DEL", recent.single().origin to recent.single().destination)

        // the second search, by the day the flight lands (the arriving choice)
        viewModel.fetchFlightStatus(FlightStatusRequest(listOf(Flight("AI", null, "2026-12-14", "111"))))
        until { !viewModel.uiState.value.isLoading }
        assertEquals("111-2026-12-14-arrival", viewModel.uiState.value.currentFlightDetailId)
        assertEquals("AI 111", viewModel.uiState.value.flightStatusUIData!!.values.single().cardHeader!!.flightNumber)
    }

    // Flights on a route and day reach the screen's state, direct ones apart from connections,
    // with times at the departure airport and in UTC
    @Test
    fun routeSearchListsDirectAndConnectingFlights() {
        val viewModel = viewModel()
        viewModel.getFlightSchedules("DEL", "BLR", "2026-12-14")
        until { viewModel.uiState.value.flightScheduleResponse != null }
        val (direct, connecting) = viewModel.uiState.value.flightScheduleResponse!!
        assertEquals(listOf(listOf("503")) to 0, direct.map { j -> j.flights!!.map { it.flightNumber } } to connecting.size)
        val flight = direct.single().flights!!.single()
        assertEquals("2026-12-14T13:15:00.000+05:30", flight.origin!!.departureLocalTime)
        assertEquals("2026-12-14T07:45:00Z", flight.origin!!.departureTime)
        assertEquals(165 * 60, flight.flightDuration)
    }

    // Pulling the followed flights to refresh asks once for each of them (the answer, stored,
    // changed the followed list, which asked again, over and over)
    @Test
    fun refreshFollowedFlightsAsksOnceEach() {
        val viewModel = viewModel()
        val id = search(viewModel, "111", "2026-12-14")
        viewModel.updateFollowFlight(id, true)
        until { viewModel.uiState.value.isFlightFollowed }
        val asked = { backend.BackendStub.requests().count { it.contains("status-by-fln") } }
        val before = asked()
        viewModel.refreshFlightStatuses()
        until { asked() > before }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(before + 1, asked())
    }

    // A flight followed from a search by the day it lands is the one refreshed, on Home and by
    // the Followed tab's pull (both asked for it by its departure day, which stored another,
    // unfollowed copy and left the followed one as it was)
    @Test
    fun aFlightFollowedByItsArrivalDayIsTheOneRefreshed() {
        val viewModel = viewModel()
        val id = "111-2026-12-14-arrival"
        viewModel.fetchFlightStatus(FlightStatusRequest(listOf(Flight("AI", null, "2026-12-14", "111"))))
        until { viewModel.uiState.value.currentFlightDetailId == id && !viewModel.uiState.value.isLoading }
        viewModel.updateFollowFlight(id, true)
        until { viewModel.uiState.value.isFlightFollowed }
        val ids = { runBlocking { repository.getAllFlightStatus() }.map { it.flightId } }
        val updated = { runBlocking { repository.getFlightDetailsFromFlightId(id) }.lastUpdatedLocalTime!! }
        val searched = updated()
        viewModel.viewModelScope.launch { viewModel.flightStatusUseCase.refreshFlightStatuses() }
        until { ids().size > 1 || updated() > searched }
        assertEquals(listOf(id), ids())
        val home = updated()
        viewModel.refreshFlightStatuses()
        until { ids().size > 1 || updated() > home }
        assertEquals(listOf(id), ids())
        assertTrue(updated() > home)
    }

    // Recent searches on the status screen: the ten newest first, a repeated search kept once,
    // and the ones the user deletes, one or several, gone
    @Test
    fun recentSearchesNewestTenAndDeletes() {
        val viewModel = viewModel()
        runBlocking {
            for (i in 10..20) repository.insertRecentSearchDetailIntoDB(
                RecentFlightStatus("AI$i", flightNumber = "$i", carrierCode = "AI", isDeparting = 0, updatedTime = "2026-12-14T10:00:$i"))
            repository.insertRecentSearchDetailIntoDB(
                RecentFlightStatus("AI12", flightNumber = "12", carrierCode = "AI", isDeparting = 0, updatedTime = "2026-12-14T10:00:59"))
        }
        viewModel.getRecentFlightStatusDataFromDB()
        until { viewModel.uiState.value.recentFlightStatusSearch?.size == 10 }
        assertEquals(listOf("12", "20", "19", "18", "17", "16", "15", "14", "13", "11"),
            viewModel.uiState.value.recentFlightStatusSearch!!.map { it.flightNumber })

        viewModel.deleteRecentSearch("AI12")
        viewModel.deleteMultipleRecentSearches(listOf("AI20", null, "AI19"))
        until { viewModel.uiState.value.recentFlightStatusSearch?.firstOrNull()?.flightNumber == "18" }
        assertEquals(listOf("18", "17", "16", "15", "14", "13", "11", "10"),
            viewModel.uiState.value.recentFlightStatusSearch!!.map { it.flightNumber })
    }

    // Following flights from their details puts them in the followed list (the row on Home);
    // a flight that arrived over an hour ago is unfollowed on its own; unfollowing empties the list
    @Test
    fun followAndUnfollowFlights() {
        val viewModel = viewModel()
        val arrived = search(viewModel, "864", "2026-12-14", follow = false)
        val inFlight = search(viewModel, "111", "2026-12-14")
        viewModel.updateFollowFlight(arrived, true)
        viewModel.updateFollowFlight(inFlight, true)
        until { runBlocking { repository.isFlightFollowed(arrived) } && viewModel.uiState.value.isFlightFollowed }
        assertTrue(viewModel.uiState.value.isFlightFollowed)

        viewModel.initialize()
        until { viewModel.uiState.value.followedFlights.isNotEmpty() && !runBlocking { repository.isFlightFollowed(arrived) } }
        assertEquals(listOf("111"), viewModel.uiState.value.followedFlights.map { it.flightNumber })
        assertFalse(runBlocking { repository.isFlightFollowed(arrived) })

        viewModel.updateFollowFlight(inFlight, false)
        until { !viewModel.uiState.value.isFlightFollowed && viewModel.uiState.value.followedFlights.isEmpty() }
        assertFalse(viewModel.uiState.value.isFlightFollowed)
        assertEquals(emptyList<String>(), viewModel.uiState.value.followedFlights.map { it.flightNumber })
    }

    // A followed flight stays followed while its next leg flies, though its first leg landed
    // hours ago (the first leg decided "arrived", so the follow was undone at once), and a flight
    // landing at the same time as another followed one shows beside it (only the rows of one
    // flight number count once)
    @Test
    fun followedFlightsLeaveOnlyWhenTheirLastLegArrived() {
        val viewModel = viewModel()
        fun leg(number: String, state: String, arrival: Instant) = ResponseFlight(flightNumber = number, flightState = state,
            origin = Origin(departureLocalTime = arrival.minusSeconds(7200).toString()),
            destination = Destination(arrivalTime = arrival.truncatedTo(ChronoUnit.SECONDS).toString()))
        val now = Instant.now().truncatedTo(ChronoUnit.HOURS)
        runBlocking {
            db.getFlightDataDao().insertOrUpdateFlight(FlightData(flightId = "101-departure", flightNumber = "101",
                flights = listOf(leg("101", "IN FLIGHT", now.plusSeconds(3600)), leg("101", "ARRIVED", now.minusSeconds(10800)))))
            db.getFlightDataDao().insertOrUpdateFlight(FlightData(flightId = "865-departure", flightNumber = "865", isFollow = true,
                flights = listOf(leg("865", "IN FLIGHT", now.plusSeconds(3600)))))
        }
        viewModel.initialize()
        viewModel.updateFollowFlight("101-departure", true)
        until { viewModel.uiState.value.followedFlights.size == 2 }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(runBlocking { repository.isFlightFollowed("101-departure") })
        assertEquals(listOf("101", "865"), viewModel.uiState.value.followedFlights.map { it.flightNumber }.sorted())
    }

    // The details of a second search show that flight's follow flag, not the one of the
    // followed flight searched before (whose watch went on and wrote it whenever the table changed)
    @Test
    fun secondSearchShowsItsOwnFollowFlag() {
        val viewModel = viewModel()
        viewModel.updateFollowFlight(search(viewModel, "111", "2026-12-14"), true)
        until { viewModel.uiState.value.isFlightFollowed }
        search(viewModel, "864", "2026-12-14")
        until { !viewModel.uiState.value.isFlightFollowed }
        val seen = mutableListOf<Boolean>()
        repeat(5) {
            viewModel.fetchFlightStatus(FlightStatusRequest(listOf(Flight("AI", "2026-12-14", null, "864"))), refresh = true)
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); seen += viewModel.uiState.value.isFlightFollowed }
        }
        assertEquals(emptyList<Boolean>(), seen.filter { it })
    }

    // Pulling a flight's details to refresh keeps them on screen: the refresh was marked as a
    // wait for the network, on which the details screen sent the search again behind its loader
    @Test
    fun refreshIsNoWaitForTheNetwork() {
        val viewModel = viewModel()
        search(viewModel, "864", "2026-12-14")
        val seen = mutableListOf<Boolean>()
        viewModel.fetchFlightStatus(FlightStatusRequest(listOf(Flight("AI", "2026-12-14", null, "864"))), refresh = true)
        repeat(10) {
            viewModel.uiState.value.let { seen += it.isWaitingForApiRefresh || it.isLoading }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(emptyList<Boolean>(), seen.filter { it })
        assertEquals("AI 864", viewModel.uiState.value.flightStatusUIData!!.values.single().cardHeader!!.flightNumber)
    }

    // The details of a flight ahead: times and gate, Wi-Fi on board from the aircraft list
    // fetched at start, and the weather at both ends
    @Test
    fun flightDetailsWithWifiAndWeather() {
        val viewModel = viewModel(wifiListFetched = false)
        search(viewModel, "111", LocalDate.now(ZoneOffset.UTC).plusDays(2).toString())
        until { viewModel.uiState.value.flightStatusUIData?.values?.single()?.destinationWeather != null }

        val state = viewModel.uiState.value
        val card = state.flightStatusUIData!!.values.single()
        assertTrue(state.hasWifiAccess)
        assertEquals("14:00", card.departure!!.time)
        assertEquals("Gate 8", card.departure!!.gate)
        assertEquals("LHR", card.arrival!!.airportCode)
        assertFalse(state.weatherLoading)
        assertTrue(card.originWeather!!.celsius.isNotEmpty() && card.destinationWeather!!.celsius != card.originWeather!!.celsius)
    }
}
