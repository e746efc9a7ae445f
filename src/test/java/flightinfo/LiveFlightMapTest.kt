package flightinfo

import aldevia.LocationInfoDao
import app.calmeno.data.CaltaRixApiService
import app.calmeno.data.CaltaRixRepositoryImpl
import flightkey.buildFlightKey
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
import app.calmeno.data.CaltaRixDataSource
import app.calmeno.domain.FlightTrackingUseCaseImpl
import app.calmeno.location.AldeViaCollector
import app.calmeno.location.CaltaRixViewModel
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixUIData
import com.solvotia.airindia.ui.features.calmeNo.presentation.state.CaltaRixUIState
import app.flightstatus.FlightStatusUseCase
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveFlightMapTest {
    @Before
    fun setUp() = FlightInfoBackend.start()

    @After
    fun tearDown() = FlightInfoBackend.stop()

    private val stored = mutableListOf<LocationInfoItem>()
    private val asked = mutableListOf<String?>()
    private val statuses = mutableListOf<FlightData>()
    private val status = java.lang.reflect.Proxy.newProxyInstance(FlightStatusUseCase::class.java.classLoader, arrayOf(FlightStatusUseCase::class.java)) { _, m, args ->
        when (m.name) {
            "getFlightDataFlow" -> flowOf(statuses.toList())
            "insertFlightData" -> { statuses.removeAll { it.flightId == (args[0] as FlightData).flightId }; statuses += args[0] as FlightData; Unit }
            else -> throw AssertionError("unexpected call ${m.name}")
        }
    } as FlightStatusUseCase

    /** The tracker over the stand-in, keeping the positions and status records it stores in [stored] and [statuses]. */
    private fun tracker(): FlightTrackingUseCaseImpl {
        val api = FlightInfoBackend.service<FlightStatusApiServices>()
        val remote = CaltaRixRepositoryImpl(FlightInfoBackend.unused<LocationInfoDao>(), FlightInfoBackend.service<CaltaRixApiService>())
        val positions = object : CaltaRixDataSource by remote {
            override suspend fun clearCalmeNoCache(key: String) {}
            override suspend fun getLastUpdatedTime(scheduledDepartureDate: String, journeyFlightId: String, segmentDepartureCode: String, segmentDestinationCode: String) =
                stored.lastOrNull()?.lastUpdatedAt
            override fun observeLastUpdatedTime(scheduledDepartureDate: String, journeyFlightId: String, segmentDepartureCode: String, segmentDestinationCode: String) =
                flowOf(stored.toList())
            override fun observeCaltaRix(request: CaltaRixRequest, accessToken: String, signature: String) =
                remote.observeCaltaRix(request.also { asked += it.locUpdatedAfter }, accessToken, signature)
            override suspend fun saveLocationInfo(locationInfoItem: LocationInfoItem) { stored += locationInfoItem }
        }
        return FlightTrackingUseCaseImpl(positions, FlightInfoBackend.tokens(api), status)
    }

    // The tracker: the positions are stored for the flight and its status record is kept up to date;
    // the next round asks only for positions after the stored ones
    @Test
    fun trackerStoresPositionsAndFlightStatus() = runBlocking {
        val tracker = tracker()
        val request = CaltaRixRequest("AI", "2026-12-14", "665", "DEL", "BOM")
        // on a phone in New York, where the 06:00 Delhi departure is still the day before
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        try {
            tracker.fetchRemoteDataAndStore(request, "665-2026-12-14-departure", "departure")
        } finally { java.util.TimeZone.setDefault(zone) }
        val first = stored.single()
        assertTrue(first.locations!!.size > 10)
        // stored under the key that the map reads them back by (LocationsFetcher): the flight's day at its airport
        assertEquals(buildFlightKey(request.flightNumber, request.departureDate, request.origin, request.destination), first.flightKey)
        assertEquals("665", statuses.single().flights!!.single().flightNumber)

        tracker.fetchRemoteDataAndStore(request, "665-2026-12-14-departure", "departure")
        assertEquals(listOf(null, first.lastUpdatedAt), asked)
        assertEquals(1, stored.size) // nothing newer than the stored positions
        assertEquals(1, statuses.size)
    }

    // The live map's remaining journey time of a flight in the air is the time left to its landing, not the whole flight
    @Test
    fun mapShowsTheJourneyTimeLeftOfAFlightInTheAir() = runBlocking {
        val request = CaltaRixRequest("AI", "2026-12-14", "111", "DEL", "LHR")
        val tracker = tracker()
        tracker.fetchRemoteDataAndStore(request, "111-2026-12-14-departure", "departure")
        val map = CaltaRixViewModel(tracker, status, FlightInfoBackend.unused())
        map.uiStateFlow.value = CaltaRixUIState(caltaRixUIData = CaltaRixUIData(expectedArrivalTitleId = 0, flightId = "111-2026-12-14-departure"))
        AldeViaCollector(map, request).collectFlightLocations()
        // at 10:00Z the 9 h 30 flight that left at 08:20Z has 7 h 50 to go
        assertEquals("07:50", map.uiStateFlow.value.caltaRixUIData!!.remainingTime)
    }
}
