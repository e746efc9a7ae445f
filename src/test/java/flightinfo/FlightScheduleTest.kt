package flightinfo

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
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
import flightinfo.FlightInfoBackend.result
import android.app.Application
import app.datastore.PreferenceStore
import app.usecase2.AppUseCase
import com.bratano.aicomponents.filter.models.FilterType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsSelected
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.OneWayRoundTripSelectionSwitch
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.DisplayFlightCount
import org.junit.Rule
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class FlightScheduleTest {
    @get:Rule
    val compose = createComposeRule()
    private lateinit var api: FlightStatusApiServices

    @Before
    fun setUp() {
        FlightInfoBackend.start()
        api = FlightInfoBackend.service()
    }

    @After
    fun tearDown() = FlightInfoBackend.stop()

    // The timetable through the schedule use case: token, signed request, a day's journeys
    @Test
    fun timetableThroughTheScheduleUseCase() = runBlocking {
        val useCase = FlightScheduleUseCase(FlightScheduleRepositoryImpl(FlightInfoBackend.service<FlightScheduleApi>()), FlightInfoBackend.tokens(api))
        val res = flow<Resource<FlightSchedules>> { FlightScheduleTokenFetch("DEL", "BLR", "2026-12-15", useCase).fetch(this) }.result()
        assertEquals(res.message, Status.SUCCESS, res.status)
        assertEquals(listOf(listOf("865", "639"), listOf("665", "639")), res.data!!.data!!.map { j -> j.flights!!.map { it?.flightNumber } })
        // the timetable's sort and time filters read the journey's departure and arrival times
        val vm = FlightScheduleViewModel(useCase, FlightInfoBackend.unused(), ApplicationProvider.getApplicationContext())
        val journey = res.data!!.data!!.first()
        assertEquals(LocalTime.of(6, 0) to LocalTime.of(20, 25), vm.getMinDepartureTime(journey) to vm.getMinArrivalTime(journey))
        // a day and route with no flights is an error, not an empty timetable
        val none = flow<Resource<FlightSchedules>> { FlightScheduleTokenFetch("DEL", "XXX", "2026-12-15", useCase).fetch(this) }.result()
        assertEquals(Status.ERROR, none.status)
    }

    // After a timetable with flights, a search that finds none (a route or day without service)
    // shows the no-schedule view, not the flights of the search before
    @Test
    fun searchWithoutFlightsAfterOneWithFlightsShowsNone() {
        val useCase = FlightScheduleUseCase(FlightScheduleRepositoryImpl(FlightInfoBackend.service<FlightScheduleApi>()), FlightInfoBackend.tokens(api))
        val vm = FlightScheduleViewModel(useCase, FlightInfoBackend.unused(), ApplicationProvider.getApplicationContext())
        fun until(done: () -> Boolean) = start.idleUntil(timeoutMs = 10_000, done = done)
        vm.getFlightSchedules("DEL", "BLR", "2026-12-15")
        until { !vm.uiState.value.flightFilterList.isNullOrEmpty() }
        vm.getFlightSchedules("DEL", "DXB", "2026-12-15")
        until { vm.uiState.value.error != null }
        assertEquals(null, vm.uiState.value.flightScheduleResponse)
        assertEquals(null, vm.uiState.value.flightFilterList)
    }

    private fun timetable(): FlightScheduleViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val useCase = FlightScheduleUseCase(FlightScheduleRepositoryImpl(FlightInfoBackend.service<FlightScheduleApi>()), FlightInfoBackend.tokens(api))
        return FlightScheduleViewModel(useCase, AppUseCase(FlightInfoBackend.unused(), PreferenceStore(app), app, FirebaseRemoteConfig.getInstance()), app)
    }

    // The search form's trip switch: the form starts on a round trip (index 1), and its tabs
    // hand on the index that the form reads as the trip type (0 one way, 1 round trip)
    @Test
    fun tripSwitchTabsGiveTheirOwnTripType() {
        var picked = -1
        compose.setContent { OneWayRoundTripSelectionSwitch(selectedIndex = 1) { picked = it } }
        compose.onNodeWithText("round trip", ignoreCase = true).assertIsSelected()
        compose.onNodeWithText("one way", ignoreCase = true).performClick()
        assertEquals(0, picked)
    }

    // The Filters button of a timetable opens the filter sheet: the search re-applied its
    // (no) filters as an empty list, which the button took as the loaded sheet, so it never loaded
    // filters.json and the sheet indexed an empty list
    @Test
    fun filtersButtonAfterASearchOpensTheFilterSheet() {
        val vm = timetable()
        vm.getFlightSchedules("DEL", "BLR", "2026-12-15")
        start.idleUntil(timeoutMs = 10_000) { !vm.uiState.value.flightFilterList.isNullOrEmpty() }
        compose.setContent {
            val state by vm.uiState.collectAsState()
            DisplayFlightCount(LocalContext.current, LocalDate.of(2026, 12, 15), state.flightFilterList?.size, vm::setApplyFilterData, state, vm::getInitFilterData)
        }
        compose.onNodeWithText("Filters").performClick()
        start.idleUntil(timeoutMs = 10_000) { !vm.uiState.value.filterData.isNullOrEmpty() }
        compose.onNodeWithText("Airbus A321neo").assertExists()
    }

    // Searching again (another day, the other tab of a round trip) keeps one filter option per
    // aircraft and transit airport: the new options carry new random ids, so the merge by equality
    // listed every aircraft and airport once more
    @Test
    fun searchingAgainListsEachFilterOptionOnce() {
        val vm = timetable()
        fun until(done: () -> Boolean) = start.idleUntil(timeoutMs = 10_000, done = done)
        vm.getFlightSchedules("DEL", "BLR", "2026-12-15")
        until { !vm.uiState.value.flightFilterList.isNullOrEmpty() }
        vm.getInitFilterData()
        until { !vm.uiState.value.filterData.isNullOrEmpty() }
        val shown = vm.uiState.value.filterData
        vm.getFlightSchedules("DEL", "BLR", "2026-12-15")
        until { vm.uiState.value.filterData !== shown }
        fun options(group: String) = (vm.uiState.value.filterData!!.first { it.title1 == group }.filterTypes as FilterType.List)
            .list.single().subFilters!!.map { it.title }
        assertEquals(listOf("Airbus A320neo", "Airbus A321neo", "All Aircraft"), options("Aircraft"))
        assertEquals(listOf("Mumbai (BOM)", "All Airport"), options("Transit Location"))
    }
}
