package flightinfo

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.usecase.FlightScheduleUseCase
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Destination
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Origin
import com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels.FlightScheduleViewModel
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleUIState
import com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable.FlightDetails
import com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable.FlightDetailsRow
import androidx.compose.ui.test.performClick
import com.solvotia.airindia.ui.features.flightschedule.presentation.viewflightdetails.FlightDetailsCard
import com.solvotia.airindia.ui.features.flightschedule.presentation.viewflightdetails.Transit
import androidx.compose.foundation.layout.Column
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduleoptions.SortByType
import scheduleoptions.SortingType
import schedulefilter.isFlightAvailable
import org.threeten.bp.LocalDate
import android.os.Looper
import app.datastore.PreferenceStore
import app.usecase2.AppUseCase
import com.bratano.aicomponents.filter.models.FilterType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Shadows.shadowOf

/** The timetable's sort rules: by departure, arrival or duration, each way; recommended keeps the server's order. */
@RunWith(RobolectricTestRunner::class)
class ScheduleSortTest {
    @get:Rule
    val compose = createComposeRule()

    private fun journey(number: String, departure: String, arrival: String, duration: Int) = Data(
        listOf(
            Flight(null, null, null, "AI", null,
                Destination(null, "BOM", null, null, "2026-12-15T$arrival:00.000+05:30", null),
                duration, duration, number, null,
                Origin(null, "DEL", null, null, "2026-12-15T$departure:00.000+05:30", null),
                0, null, null, null)
        ),
        duration
    )

    @Test
    fun sortsTheTimetable() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val vm = FlightScheduleViewModel(FlightScheduleUseCase(FlightInfoBackend.unused(), FlightInfoBackend.unused()), FlightInfoBackend.unused(), app)
        val early = journey("101", "06:00", "08:30", 9000)
        val late = journey("102", "18:00", "19:45", 6300)
        val noon = journey("103", "12:00", "16:00", 14400)
        vm._uiState.update { it.copy(flightScheduleResponse = listOf(noon, early, late), flightFilterList = listOf(noon, early, late)) }
        fun sorted(by: SortByType, way: SortingType): List<String?> {
            vm.setSortByListData(by to way)
            return vm.uiState.value.flightFilterList!!.map { it.flights!!.single()!!.flightNumber }
        }
        assertEquals(listOf("101", "103", "102"), sorted(SortByType.DEPARTURE, SortingType.ASCENDING))
        assertEquals(listOf("102", "103", "101"), sorted(SortByType.DEPARTURE, SortingType.DESCENDING))
        assertEquals(listOf("101", "103", "102"), sorted(SortByType.ARRIVAL, SortingType.ASCENDING))
        assertEquals(listOf("102", "101", "103"), sorted(SortByType.MIN_FLIGHT_DURATION, SortingType.ASCENDING))
        // recommended, with no filter applied, is the server's order again
        assertEquals(listOf("103", "101", "102"), sorted(SortByType.RECOMMENDED, SortingType.NOTHING))
    }

    // a result card shows the journey's duration (seconds in the answer) in hours and minutes
    @Test
    fun resultCardShowsTheJourneyDuration() {
        val early = journey("101", "06:00", "08:30", 9000)
        compose.setContent { FlightDetails(FlightScheduleUIState(flightScheduleResponse = listOf(early), flightFilterList = listOf(early)), null, {}, {}, {}, {}) }
        compose.onNodeWithText("2 HR : 30 MINS").assertExists()
    }

    // the journey details sheet: a leg's duration and the layover after it (seconds in the answer), its terminal under the label
    @Test
    fun detailsSheetShowsLegDurationTerminalAndLayover() {
        val leg = journey("101", "06:00", "08:30", 9000).flights!!.single()!!
            .copy(origin = Origin(null, "DEL", null, "3", "2026-12-15T06:00:00.000+05:30", null), connectionTime = 5400)
        // the leg's times are the airports' own, as on the result card, on a phone set to another zone too
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/London"))
        try {
            compose.setContent { Column { FlightDetailsCard(leg, listOf(leg), 0); Transit(leg, leg.connectionTime!!) } }
            compose.onNodeWithText("06:00").assertExists()
            compose.onNodeWithText("08:30").assertExists()
        } finally { java.util.TimeZone.setDefault(zone) }
        compose.onNodeWithText("2 HR : 30 MINS").assertExists()
        compose.onNodeWithText("Terminal 3").assertExists()
        compose.onNodeWithText("Transit at BOM: 1 HR : 30 MINS").assertExists()
    }

    // the journey details sheet dates the journey by its first leg's day at the airport, on a phone in another zone too
    @Test
    fun detailsSheetDatesTheJourneyOnTheAirportsDay() {
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        try {
            compose.setContent { FlightDetailsRow(journey("101", "06:00", "08:30", 9000).flights!!.filterNotNull()) }
            compose.onNodeWithText("View flight details").performClick()
            compose.onNodeWithText("15 Dec 2026").assertExists()
        } finally { java.util.TimeZone.setDefault(zone) }
    }

    // the result screen's Filter button: the filter sheet is read from the app's filters.json; "Non-Stop" keeps the direct flights
    @Test
    fun filterSheetFiltersTheTimetable() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val vm = FlightScheduleViewModel(FlightScheduleUseCase(FlightInfoBackend.unused(), FlightInfoBackend.unused()),
            AppUseCase(FlightInfoBackend.unused(), PreferenceStore(app), app, FirebaseRemoteConfig.getInstance()), app)
        val direct = journey("101", "06:00", "08:30", 9000)
        val connecting = Data(direct.flights!! + journey("102", "10:00", "12:00", 7200).flights!!, 21600)
        vm._uiState.update { it.copy(flightScheduleResponse = listOf(direct, connecting), flightFilterList = listOf(direct, connecting)) }
        vm.getInitFilterData()
        val end = System.currentTimeMillis() + 10_000
        while (vm.uiState.value.filterData == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val filters = vm.uiState.value.filterData!!
        val stops = (filters.first { it.title1 == "Stops" }.filterTypes as FilterType.List).list.single()
        stops.subFilters!!.first { it.title == "Non-Stop" }.isSelected = true
        vm.setApplyFilterData(filters)
        assertEquals(listOf("101"), vm.uiState.value.flightFilterList!!.map { it.flights!!.first().flightNumber })
    }

    // the result screen's day strip: a day is ticked when the first leg operates on its weekday
    @Test
    fun dayStripTicksTheDaysTheFirstLegOperates() {
        val first = Flight(null, null, null, "AI", null, null, 120, 120, "864", listOf("MON", "WED"), null, 0, null, null, null)
        val connection = first.copy(flightNumber = "865", operatingDays = listOf("TUE"))
        assertTrue(isFlightAvailable(LocalDate.of(2026, 12, 14), listOf(first, connection))) // a Monday
        assertFalse(isFlightAvailable(LocalDate.of(2026, 12, 15), listOf(first, connection)))
        assertFalse(isFlightAvailable(LocalDate.of(2026, 12, 14), emptyList()))
    }
}
