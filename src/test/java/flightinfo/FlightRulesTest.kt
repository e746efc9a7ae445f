package flightinfo

import app.flightstatus.DepartureTimeComparator
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightProgressState
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight as StatusFlight
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
import flightstate.DelayStatusResolver
import flightstate.FlightArrivalStatusResolver
import flightstate.FlightProgressCalculator
import flightstatus.screen.FlightOriginTimeComparator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.DelayStatus
import status.FlightArrivalStatus

/** The rules flight status rests on: ordering across time zones, and the state and delay mapping. */
@RunWith(RobolectricTestRunner::class)
class FlightRulesTest {
    private lateinit var api: FlightStatusApiServices

    @Before
    fun setUp() {
        FlightInfoBackend.start()
        api = FlightInfoBackend.service()
    }

    @After
    fun tearDown() = FlightInfoBackend.stop()

    private fun flights(date: String, vararg numbers: String): List<StatusFlight> = runBlocking {
        val token = api.getJWTToken().accessToken!!
        api.getFlightStatus(FlightStatusRequest(numbers.map { Flight("AI", date, null, it) }), "signature", token).data!!.flights!!
    }

    @Test
    fun legsAreOrderedByUtcDepartureNotByLocalClock() {
        // AI112 leaves London at 09:00 (09:00Z in winter), AI503 leaves Delhi at 13:15 (07:45Z)
        val legs = flights("2026-12-14", "112", "503")
        assertEquals(listOf("503", "112"), legs.sortedWith(DepartureTimeComparator()).map { it.flightNumber })
        // comparing the local clock text alone puts London first
        assertEquals(listOf("112", "503"), legs.sortedWith(FlightOriginTimeComparator<StatusFlight>()).map { it.flightNumber })
        // in summer London is an hour ahead of UTC: 09:00 local is 08:00Z
        val summer = flights("2027-06-14", "112").single()
        assertEquals("2027-06-14T09:00:00", summer.origin!!.departureLocalTime)
        assertEquals("2027-06-14T08:00:00Z", summer.origin!!.departureTime)
    }

    @Test
    fun stateAndDelayMapping() {
        // at 10:00Z: AI865 has landed, AI111 left ten minutes early and is in the air, AI503 is late
        val byNumber = flights("2026-12-14", "865", "111", "503").associateBy { it.flightNumber }
        val landed = byNumber.getValue("865")
        assertEquals(FlightArrivalStatus.ARRIVED, FlightArrivalStatusResolver.resolve(landed.flightState!!))
        assertEquals(DelayStatus.ON_TIME, DelayStatusResolver.parse(landed.flightStatus!!))

        val airborne = byNumber.getValue("111")
        val state = FlightArrivalStatusResolver.parse(airborne.flightState!!)
        assertEquals(FlightArrivalStatus.ACTIVE, state)
        assertEquals(DelayStatus.EARLY, DelayStatusResolver.parse(airborne.flightStatus!!))
        assertEquals(FlightProgressState.IN_FLIGHT,
            FlightProgressCalculator.determineFlightProgressStatus(airborne.remainingDuration!!.toInt(), state))
        assertEquals(true, FlightProgressCalculator.shouldShowNoRealTimeData(state, airborne.departureTime, null))

        val late = byNumber.getValue("503")
        assertEquals(DelayStatus.DELAYED, DelayStatusResolver.parse(late.flightStatus!!))
        assertEquals(FlightArrivalStatus.SCHEDULED, FlightArrivalStatusResolver.resolve(late.flightState!!))
        assertEquals(true, FlightArrivalStatusResolver.isDelayed(null, late.departureTime, late.updatedDepartureTime))
        assertEquals(null, FlightArrivalStatusResolver.resolve("BOARDING SOON"))
    }
}
