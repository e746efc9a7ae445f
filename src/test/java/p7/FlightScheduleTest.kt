package p7

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
import com.solvotia.airindia.ui.features.flightstatus.data.repository.FlightStatusRepositoryImpl
import app.usecase.FlightScheduleTokenFetch
import app.usecase.FlightScheduleUseCase
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.FlightSchedules
import flightschedule2.FlightScheduleApi
import flightschedule2.FlightScheduleRepositoryImpl
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.threeten.bp.LocalTime
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels.FlightScheduleViewModel
import org.robolectric.RobolectricTestRunner
import p7.P7Backend.result

@RunWith(RobolectricTestRunner::class)
class FlightScheduleTest {
    private lateinit var api: FlightStatusApiServices
    private lateinit var repository: FlightStatusRepositoryImpl

    @Before
    fun setUp() {
        P7Backend.start()
        api = P7Backend.service()
        repository = FlightStatusRepositoryImpl(api, P7Backend.unused(), P7Backend.unused(), P7Backend.unused(), P7Backend.unused())
    }

    @After
    fun tearDown() = P7Backend.stop()

    private fun schedules(origin: String, destination: String, date: String) = runBlocking {
        repository.getFlightSchedules(origin, destination, date, "signature", api.getJWTToken().accessToken!!).result()
    }

    // H2: flights on a route and day, with times at the departure airport and in UTC
    @Test
    fun routeSearchListsDirectAndConnectingFlights() {
        val res = schedules("DEL", "BLR", "2026-12-14")
        assertEquals(Status.SUCCESS, res.status)
        val journeys = res.data!!.data!!
        assertEquals(listOf(listOf("503")), journeys.map { j -> j.flights!!.map { it.flightNumber } })
        val direct = journeys.first().flights!!.single()
        assertEquals("2026-12-14T13:15:00.000+05:30", direct.origin!!.departureLocalTime)
        assertEquals("2026-12-14T07:45:00Z", direct.origin!!.departureTime)
        assertEquals(165 * 60, direct.flightDuration)
    }

    // H7: the timetable through the schedule use case: token, signed request, a day's journeys
    @Test
    fun timetableThroughTheScheduleUseCase() = runBlocking {
        val useCase = FlightScheduleUseCase(FlightScheduleRepositoryImpl(P7Backend.service<FlightScheduleApi>()), P7Backend.tokens(api))
        val res = flow<Resource<FlightSchedules>> { FlightScheduleTokenFetch("DEL", "BLR", "2026-12-15", useCase).fetch(this) }.result()
        assertEquals(res.message, Status.SUCCESS, res.status)
        assertEquals(listOf(listOf("865", "639"), listOf("665", "639")), res.data!!.data!!.map { j -> j.flights!!.map { it?.flightNumber } })
        // the timetable's sort and time filters read the journey's departure and arrival times
        val vm = FlightScheduleViewModel(useCase, P7Backend.unused(), ApplicationProvider.getApplicationContext())
        val journey = res.data!!.data!!.first()
        assertEquals(LocalTime.of(6, 0) to LocalTime.of(20, 25), vm.getMinDepartureTime(journey) to vm.getMinArrivalTime(journey))
        // a day and route with no flights is an error, not an empty timetable
        val none = flow<Resource<FlightSchedules>> { FlightScheduleTokenFetch("DEL", "XXX", "2026-12-15", useCase).fetch(this) }.result()
        assertEquals(Status.ERROR, none.status)
    }

    // H7: after a timetable with flights, a search that finds none (a route or day without service)
    // shows the no-schedule view, not the flights of the search before
    @Test
    fun searchWithoutFlightsAfterOneWithFlightsShowsNone() {
        val useCase = FlightScheduleUseCase(FlightScheduleRepositoryImpl(P7Backend.service<FlightScheduleApi>()), P7Backend.tokens(api))
        val vm = FlightScheduleViewModel(useCase, P7Backend.unused(), ApplicationProvider.getApplicationContext())
        fun until(done: () -> Boolean) = start.idleUntil(timeoutMs = 10_000, done = done)
        vm.getFlightSchedules("DEL", "BLR", "2026-12-15")
        until { !vm.uiState.value.flightFilterList.isNullOrEmpty() }
        vm.getFlightSchedules("DEL", "DXB", "2026-12-15")
        until { vm.uiState.value.error != null }
        assertEquals(null, vm.uiState.value.flightScheduleResponse)
        assertEquals(null, vm.uiState.value.flightFilterList)
    }
}
