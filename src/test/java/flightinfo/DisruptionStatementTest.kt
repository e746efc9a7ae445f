package flightinfo

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.RenriTixRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import renritix.components.DisruptionCard
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import flightinfo.FlightInfoBackend.result
import renritix.repository.RenriTixRepositoryImpl
import app.renritix.viewmodel.RenriTixViewModel
import app.renritix.viewmodel.verifyAndRetrieve
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.DisruptionLoadError
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.usecase.RenriTixUseCase

@RunWith(RobolectricTestRunner::class)
class DisruptionStatementTest {
    @get:Rule
    val compose = createComposeRule()

    private lateinit var repository: RenriTixRepositoryImpl

    @Before
    fun setUp() {
        FlightInfoBackend.start()
        repository = RenriTixRepositoryImpl(FlightInfoBackend.service())
    }

    @After
    fun tearDown() = FlightInfoBackend.stop()

    // Verify the disrupted flight, then e-mail the statement with the token from the e-mail OTP
    @Test
    fun verifyDisruptedFlightThenEmailStatement() = runBlocking {
        val request = RenriTixRequest("AI", "503", "2026-12-14", "DEL", "BLR")
        val verified = repository.verifyAndRetrieve(request).result()
        assertEquals(Status.SUCCESS, verified.status)
        val data = verified.data!!.data!!
        assertEquals("Delayed", data.flightArrivalStatus)
        assertEquals(200 * 60, data.origin!!.departureDelayInSecs)
        assertEquals("2026-12-14T13:15:00", data.origin!!.scheduledDepartureLocalTime)

        val sent = repository.emailDisruptionStatement("Bearer otp-token", request).result()
        assertEquals(Status.SUCCESS, sent.status)
        assertEquals(false, sent.data!!.hasError)
    }

    // A punctual flight is refused: the form shows "no statement available" and does not go on to the OTP step
    @Test
    fun punctualFlightGetsNoStatement() = runBlocking {
        val verified = repository.verifyAndRetrieve(RenriTixRequest("AI", "865", "2026-12-14", "DEL", "BOM")).result()
        assertEquals(Status.ERROR, verified.status)
        assertTrue(verified.message!!.contains("FLIGHT_NOT_DISRUPTED"))

        val viewModel = RenriTixViewModel(RenriTixUseCase(repository))
        var toOtpStep = false
        val day = java.time.LocalDate.of(2026, 12, 14).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        viewModel.verifyAndRetrieve("865", day, "DEL", "BOM") { toOtpStep = true }
        assertEquals(false, toOtpStep)
        assertEquals(DisruptionLoadError.DISRUPTION_UNAVAILABLE, viewModel.uiStateView.value.flightDisruptedUIData!!.errorMessage)
    }

    // A cancelled flight's card is marked cancelled (red, "Cancelled by airline")
    @Test
    fun cancelledFlightIsShownAsCancelled() {
        com.solvotia.airindia.ui.AIApplication.resourses = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().resources
        val viewModel = RenriTixViewModel(RenriTixUseCase(repository))
        val saturday = java.time.LocalDate.of(2026, 12, 12).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking { viewModel.verifyAndRetrieve("639", saturday, "BOM", "BLR") {} } // AI639 is cancelled on Saturdays
        val shown = viewModel.uiStateView.value.flightDisruptedUIData!!
        assertEquals("Cancelled", shown.disruptionReason)
        assertTrue(shown.isFlightCancelled)
        compose.setContent { DisruptionCard(shown) }
        compose.onNodeWithText("Cancelled by airline").assertExists()
    }

    // A flight that came in late: the card gives its arrival status and the delay
    @Test
    fun lateArrivalShowsItsDelay() {
        com.solvotia.airindia.ui.AIApplication.resourses = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().resources
        val viewModel = RenriTixViewModel(RenriTixUseCase(repository))
        val sunday = java.time.LocalDate.of(2026, 12, 13).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking { viewModel.verifyAndRetrieve("503", sunday, "DEL", "BLR") {} } // AI503 left 200 minutes late and has landed
        compose.setContent { DisruptionCard(viewModel.uiStateView.value.flightDisruptedUIData) }
        compose.onNodeWithText("Delayed by 3 HR 20 MINS").assertExists()
    }
}
