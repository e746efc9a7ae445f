package booking

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ViewModelProviderModule
import backend.BackendStub
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.ixvaro.presentation.viewmodel.MapViewModel
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.idleUntil

// The map screen's search from an origin, through MapViewModel.getAirportMarkerList, the
// app's MapSearchUseCase and the destinations service: the markers of a one-way search with their
// fares, cheapest first, the favourite airport flagged, and the price cap of the filter sheet on a round trip.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class MapDestinationSearchTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun markersCarryFaresAndHonourThePriceCap() {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).mapViewModelProvider.get() as MapViewModel
        val day = LocalDate.of(2027, 1, 4).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        viewModel.onFilterDateApplied(day, null)
        viewModel.onTripChanged(false)
        // the user's favourite airport is flagged on the map
        runBlocking { component.database.get().getAirportDao().updateAll(arrayListOf(AirportDetails(airportCode = "LHR", countryCode = "GB", isFavourite = true))) }
        viewModel.getAirportMarkerList(AirportDetails(airportCode = "DEL", countryCode = "IN"))
        idleUntil { viewModel.uiState.value.listViewAirports.isNotEmpty() }

        val markers = viewModel.uiState.value.allAirportMarkerList.orEmpty()
        assertEquals(setOf("BOM", "BLR", "LHR", "JFK", "SIN"), markers.map { it.airportCode }.toSet())
        assertEquals(markers.sortedBy { it.price!!.toFloat() }, markers)
        assertEquals("5200", markers.single { it.airportCode == "BOM" }.price)
        assertEquals(51.47, markers.single { it.airportCode == "LHR" }.latitude!!, 0.01)
        assertEquals(listOf("LHR"), markers.filter { it.isFavourite }.map { it.airportCode })
        assertFalse(viewModel.uiState.value.isLoading)

        viewModel.onTripChanged(true)
        viewModel.updateFilterState(listOf(Filters(id = 1, filterTypes = FilterType.NumberInputField("12000"))))
        idleUntil { viewModel.uiState.value.listViewAirports.size == 1 }
        val capped = viewModel.uiState.value.allAirportMarkerList.orEmpty()
        assertEquals(listOf("BOM"), capped.map { it.airportCode })
        assertEquals("2027-01-11", capped.single().arrivalDate)
    }
}
