package p7

import aldevia.LocationInfoDao
import app.calmeno.data.CaltaRixApiService
import app.calmeno.data.CaltaRixRepositoryImpl
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.calmeNo.core.helpers.CalmeNoConstants
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p7.P7Backend.result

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
        val token = P7Backend.service<FlightStatusApiServices>().getJWTToken().accessToken!!
        val source = CaltaRixRepositoryImpl(P7Backend.unused<LocationInfoDao>(), P7Backend.service<CaltaRixApiService>())
        val all = source.observeCaltaRix(request, "Bearer $token", "signature").result()
        assertEquals(Status.SUCCESS, all.status)
        val points = all.data!!.data!!.flights!!.first().locationInfo!!.locations!!
        assertTrue(points.size > 10)
        // AI111 took off at 08:30Z; the track starts at Delhi and heads north-west towards London
        assertEquals("28.55620", points.first().lat)
        assertTrue(points.last().lat!!.toDouble() > points.first().lat!!.toDouble())
        assertTrue(points.last().lng!!.toDouble() < points.first().lng!!.toDouble())
        assertEquals(points.map { it.updatedAt }.sortedBy { it }, points.map { it.updatedAt })

        val since = points[points.size - 3].updatedAt
        val newer = source.observeCaltaRix(request.copy(locUpdatedAfter = since), "Bearer $token", "signature").result()
            .data!!.data!!.flights!!.first().locationInfo!!.locations!!
        assertEquals(points.takeLast(2).map { it.updatedAt }, newer.map { it.updatedAt })
    }
}
