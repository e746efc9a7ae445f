package p7

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.flightstatus.FlightStatusUseCaseImpl
import app.flightstatus3.FlightStatusViewModel
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
import com.solvotia.airindia.ui.features.flightstatus.data.repository.FlightStatusRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mytrip.MyTripUseCaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H1 through the flight-status screen's view model: search by number, cards in the state, search remembered. */
@RunWith(RobolectricTestRunner::class)
class FlightStatusViewModelTest {
    private lateinit var db: AIDataBase

    @Before
    fun setUp() = P7Backend.start()

    @After
    fun tearDown() {
        db.close()
        P7Backend.stop()
    }

    @Test
    fun searchByFlightNumberFillsTheScreenState() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        val api = P7Backend.service<FlightStatusApiServices>()
        val repository = FlightStatusRepositoryImpl(api, db.getFlightStatusDao(), db.getFlightDataDao(),
            db.getWifiEnabledAirCraftsDao(), P7Backend.unused())
        val prefs = PreferenceStore(app).apply { wifiEnabledAirportsLastUpdatedTime = 0L }
        val useCase = FlightStatusUseCaseImpl(repository, app, P7Backend.tokens(api),
            { P7Backend.unused<MyTripUseCaseProvider>() }, P7Backend.unused(), prefs)
        val viewModel = FlightStatusViewModel(app, useCase, P7Backend.tokens(api), P7Backend.unused(), prefs)

        viewModel.fetchFlightStatus(FlightStatusRequest(listOf(Flight("AI", "2026-12-14", null, "864"))))
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.uiState.value.isLoading || viewModel.uiState.value.flightStatusUIData == null) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = viewModel.uiState.value
        assertFalse(state.isError)
        assertEquals("AI 864", state.flightStatusUIData!!.values.single().cardHeader!!.flightNumber)
        val recent = runBlocking { repository.getRecentFlightStatusDataFromDB().first() }
        assertEquals(listOf("864"), recent!!.map { it.flightNumber })
    }
}
