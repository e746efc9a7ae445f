package flightinfo

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.flightstatus.FlightStatusUseCaseImpl
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mytrip.MyTripUseCaseProvider
import app.airindia.repository.AirIndiaRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/** Flight status by booking: the trip's legs, the ones flying within 48 hours selectable. */
@RunWith(RobolectricTestRunner::class)
class PnrStatusTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun local(hoursFromNow: Int) = SimpleDateFormat("yyyyMMddHHmmss").format(Date(System.currentTimeMillis() + hoursFromNow * 3_600_000L))

    private fun leg(number: String, from: String, to: String, hoursFromNow: Int) =
        Legs(boundId = "1", myTripReference = "ABC123", departureCode = from, departureDate = local(hoursFromNow),
            departureDateUTC = local(hoursFromNow), arrivalCode = to, arrivalDate = local(hoursFromNow + 2),
            arrivalDateUTC = local(hoursFromNow + 2), flightNumber = number, airlineCode = "AI", statusCode = "HK")

    private fun statusOf(legs: List<Legs>) = runBlocking {
        val trip = TripsData(
            boundsList = listOf(Bounds(0, "1", "ABC123", "DEL", "Delhi", "x", "x", null, null, "BLR", "Bengaluru", "x", "x")),
            legsList = legs
        )
        val trips = java.lang.reflect.Proxy.newProxyInstance(MyTripUseCaseProvider::class.java.classLoader, arrayOf(MyTripUseCaseProvider::class.java)) { _, m, args ->
            if (m.name != "refreshTrips") throw AssertionError("unexpected call ${m.name}")
            assertEquals("ABC123", args[0])
            @Suppress("UNCHECKED_CAST")
            (args[3] as (Any) -> Unit)(trip)
            Unit
        } as MyTripUseCaseProvider
        val useCase = FlightStatusUseCaseImpl(FlightInfoBackend.unused(), app, FlightInfoBackend.unused(), { trips }, FlightInfoBackend.unused(), PreferenceStore(app))
        useCase.getFlightStatusFlowByPnr("ABC123", "SHARMA").toList().last()!!
    }

    @Test
    fun legsOfTheBookingWithinTwoDaysAreSelectable() {
        val res = statusOf(listOf(leg("865", "DEL", "BOM", 2), leg("639", "BOM", "BLR", 6)))
        assertEquals(Status.SUCCESS, res.status)
        val legs = res.data!!.tripItemsList!!.single().legs
        assertEquals(listOf("AI 865", "AI 639"), legs.map { it.flightNumber })
        assertTrue(legs.none { it.isDisabled })
        assertTrue(res.data!!.isMultipleLegsPresent)
        assertNull(res.data!!.errorMessage)
    }

    @Test
    fun bookingWhoseFlightsHaveFlownSaysSo() {
        val res = statusOf(listOf(leg("865", "DEL", "BOM", -96)))
        assertTrue(res.data!!.isAllLegDisabled)
        assertFalse(res.data!!.isMultipleLegsPresent)
        assertEquals(app.getString(R.string.departed_flights), res.data!!.errorMessage)
    }

    // The upcoming trips that the flight status (and dining) pages offer are the booked bounds
    // leaving within the next two days
    @Test
    fun upcomingTripsAreTheBoundsLeavingWithinTwoDays() = runBlocking {
        val utcFormat = SimpleDateFormat("yyyyMMddHHmmss").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        fun utc(hoursFromNow: Int) = utcFormat.format(Date(System.currentTimeMillis() + hoursFromNow * 3_600_000L))
        fun bound(id: String, hoursFromNow: Int) = Bounds(0, id, "ABC123", "DEL", "Delhi", utc(hoursFromNow), local(hoursFromNow),
            null, null, "BOM", "Mumbai", utc(hoursFromNow + 2), local(hoursFromNow + 2))
        val trip = TripsData(boundsList = listOf(bound("1", 5), bound("2", 24 * 5), bound("3", -30)), legsList = emptyList())
        val trips = java.lang.reflect.Proxy.newProxyInstance(MyTripUseCaseProvider::class.java.classLoader, arrayOf(MyTripUseCaseProvider::class.java)) { _, m, args ->
            when (m.name) {
                "getTrips" -> listOf(trip)
                "isArrivalInFuture" -> (args[0] as String) > utc(0)
                "getAirportCodes" -> emptySet<String>()
                else -> throw AssertionError("unexpected call ${m.name}")
            }
        } as MyTripUseCaseProvider
        val noImages = java.lang.reflect.Proxy.newProxyInstance(AirIndiaRepository::class.java.classLoader, arrayOf(AirIndiaRepository::class.java)) { _, m, _ ->
            if (m.name != "getLandScapeImageFromAirportCode") throw AssertionError("unexpected call ${m.name}")
            null
        } as AirIndiaRepository
        val useCase = FlightStatusUseCaseImpl(FlightInfoBackend.unused(), app, noImages, { trips }, FlightInfoBackend.unused(), PreferenceStore(app))
        assertEquals(listOf("1"), useCase.upcomingTrips().first().boundsLegsList.keys.map { it.boundId })
    }
}
