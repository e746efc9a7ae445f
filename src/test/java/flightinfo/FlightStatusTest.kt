package flightinfo

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
import com.solvotia.airindia.ui.features.flightstatus.data.repository.FlightStatusRepositoryImpl
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.flightstatus.FlightStatusUseCaseImpl
import kotlinx.coroutines.runBlocking
import mytrip.MyTripUseCaseProvider
import status.DelayStatus
import status.FlightArrivalStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import flightinfo.FlightInfoBackend.result

@RunWith(RobolectricTestRunner::class)
class FlightStatusTest {
    private lateinit var api: FlightStatusApiServices
    private lateinit var repository: FlightStatusRepositoryImpl

    @Before
    fun setUp() {
        FlightInfoBackend.start()
        api = FlightInfoBackend.service()
        repository = FlightStatusRepositoryImpl(api, FlightInfoBackend.unused(), FlightInfoBackend.unused(), FlightInfoBackend.unused(), FlightInfoBackend.unused())
    }

    @After
    fun tearDown() = FlightInfoBackend.stop()

    // Flight status by number and date through the use case (token, signature, request), then the card
    @Test
    fun statusByFlightNumberAndDate() = runBlocking {
        val tokens = FlightInfoBackend.tokens(api)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val useCase = FlightStatusUseCaseImpl(repository, app, tokens, { FlightInfoBackend.unused<MyTripUseCaseProvider>() },
            FlightInfoBackend.unused(), PreferenceStore(app))
        val request = FlightStatusRequest(listOf(Flight("AI", "2026-12-14", null, "864")))
        val res = useCase.getFlightStatusFlow(request).result()
        assertEquals(res.message, Status.SUCCESS, res.status)
        val flight = res.data!!.single()
        val card = useCase.mapFlightsToUIData(res.data, request).values.single()
        assertEquals("AI 864", card.cardHeader!!.flightNumber)
        assertEquals(DelayStatus.DELAYED, card.flightStatusEnum)
        assertEquals(FlightArrivalStatus.ARRIVED, card.flightStateEnum)
        assertEquals("09:30", card.departure!!.time)
        assertEquals("Terminal 2", card.departure!!.terminal)
        // the card strikes the scheduled times through and shows the expected ones
        assertEquals("10:15", card.departure!!.updatedDepartureLocalTime)
        assertEquals("12:30", card.arrival!!.updatedArrivalLocalTime)
        assertEquals("DELAYED", flight.flightStatus)
        assertEquals("ARRIVED", flight.flightState)
        assertEquals("2026-12-14T09:30:00", flight.origin!!.departureLocalTime)
        assertEquals("2026-12-14T10:15:00", flight.origin!!.updatedDepartureLocalTime)
        assertEquals("2026-12-14T04:45:00Z", flight.origin!!.updatedDepartureTime)
        // the incoming aircraft is the morning DEL-BOM flight, already landed
        assertEquals("865", flight.prevFlight!!.flightNumber)
        assertEquals("ARRIVED", flight.prevFlight!!.flightState)
        assertEquals("Delhi", card.incomingAircraftData!!.incomingFlightFrom) // Incoming aircraft on the details
    }
}
