package core

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.presentation.CoreViewModel
import android.location.Location
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.idleUntil

/** The airport sheet's origin pick (booking form, schedule, upgrade form): the picker gets the airport, its loading state and whether the chosen destination is flown from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class AirportOriginPickTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun pickedOriginReachesThePickerWithTheDestinationCheck() {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        val vm = CoreViewModel(component.mainRepository.get(), component.preferenceStore.get(), component.loyaltyUseCaseProvider.get())
        val calls = mutableListOf<Triple<Any?, Any?, Any?>>()
        val pick: (Any?, Any?, Any?) -> Unit = { a, b, c -> calls += Triple(a, b, c) }
        val delhi = AirportDetails("Delhi", "DEL", "IN", "India")

        // DEL has no flight to MAA: the picker is told to clear that destination
        vm.getOriginBasedDestinations(delhi, "MAA", pick)
        idleUntil { calls.any { it.second == false } }
        assertEquals(Triple(delhi, false, true), calls.last())

        calls.clear()
        vm.getOriginBasedDestinations(delhi, "BOM", pick)
        idleUntil { calls.any { it.second == false } }
        assertEquals(Triple(delhi, false, false), calls.last())
    }

    // With location on in the sheet, starring an airport reloads the list from the database; the
    // airports near the fix stay in the Nearest section.
    @Test
    fun nearestAirportsStayMarkedWhenStarringReloadsTheList() {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        runBlocking { component.airportDao.get().updateAll(arrayListOf(
            AirportDetails("Delhi", "DEL", "IN", "India", latitude = 28.5562, longitude = 77.1),
            AirportDetails("Mumbai", "BOM", "IN", "India", latitude = 19.0896, longitude = 72.8656))) }
        val vm = CoreViewModel(component.mainRepository.get(), component.preferenceStore.get(), component.loyaltyUseCaseProvider.get())
        // what turning location on leaves behind: the fix (near Delhi) and the flag
        vm.currentLocation = Location("test").apply { latitude = 28.6; longitude = 77.2 }
        vm._uiState.update { it.copy(locationEnabled = true) }
        vm.getAirportListFromDB()
        fun airport(code: String) = vm.uiState.value.overAllAirportList?.firstOrNull { it.airportCode == code }
        idleUntil { airport("DEL") != null }
        val starred = airport("BOM")!!.isFavourite
        vm.updateFavouriteStatus("BOM")
        idleUntil { airport("BOM")?.isFavourite == !starred && airport("DEL")?.isNearest == true }
        assertTrue(airport("DEL")!!.isNearest == true)
        assertTrue(airport("BOM")!!.isNearest != true)
    }
}
