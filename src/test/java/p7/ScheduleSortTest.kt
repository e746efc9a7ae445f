package p7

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduleoptions.SortByType
import scheduleoptions.SortingType

/** The timetable's sort rules (H7): by departure, arrival or duration, each way; recommended keeps the server's order. */
@RunWith(RobolectricTestRunner::class)
class ScheduleSortTest {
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
        val vm = FlightScheduleViewModel(FlightScheduleUseCase(P7Backend.unused(), P7Backend.unused()), P7Backend.unused(), app)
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
}
