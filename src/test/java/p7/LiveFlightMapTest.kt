package p7

import app.calmeno.data.CaltaRixApiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvotia.airindia.ui.features.calmeNo.core.helpers.CalmeNoConstants
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest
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
    fun setUp() = P7Backend.start()

    @After
    fun tearDown() = P7Backend.stop()

    // Live flight map: the positions of a flight in the air, then only the ones after the last seen
    @Test
    fun positionsOfFlightInTheAirAndIncrementalUpdate() = runBlocking {
        val request = CaltaRixRequest("AI", "2026-12-14", "111", "DEL", "LHR")
        // the request's serialized names are the keys the tracker reads
        val json = Gson().toJsonTree(request) as JsonObject
        assertEquals(
            setOf(CalmeNoConstants.KEY_CARRIER_CODE, CalmeNoConstants.KEY_DEPARTURE_DATE, CalmeNoConstants.KEY_FLIGHT_NUMBER,
                CalmeNoConstants.KEY_ORIGIN, CalmeNoConstants.KEY_DESTINATION),
            json.keySet()
        )
        val api = P7Backend.service<CaltaRixApiService>()
        val all = api.fetchFlightData("2026-12-14", "AI", request.origin, request.destination, request.departureDate,
            request.flightNumber, request.carrierCode, request.locUpdatedAfter)
        val points = all.locations!!
        assertTrue(points.size > 10)
        // AI111 took off at 08:30Z; the track starts at Delhi and heads north-west towards London
        assertEquals("28.55620", points.first().lat)
        assertTrue(points.last().lat!!.toDouble() > points.first().lat!!.toDouble())
        assertTrue(points.last().lng!!.toDouble() < points.first().lng!!.toDouble())
        assertEquals(points.map { it.updatedAt }.sortedBy { it }, points.map { it.updatedAt })

        val since = points[points.size - 3].updatedAt
        val newer = api.fetchFlightData("2026-12-14", "AI", request.origin, request.destination, request.departureDate,
            request.flightNumber, request.carrierCode, since).locations!!
        assertEquals(points.takeLast(2).map { it.updatedAt }, newer.map { it.updatedAt })
    }
}
