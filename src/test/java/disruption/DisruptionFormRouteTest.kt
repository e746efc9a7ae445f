package disruption

import androidx.compose.runtime.mutableStateOf
import app.renritix.ui.OnSearchClickAction
import app.renritix.viewmodel.RenriTixViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import java.time.LocalDate
import java.time.ZoneId
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.renritix.viewmodel.emailDisruptionStatement
import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.RenriTixRequest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleMainLooper
import start.startMainActivity

// From the start: flight_disruption_root opens the disruption form; its search verifies the
// flight against the back end and moves on to send_otp_screen with the verified flight.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DisruptionFormRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun idle() = idleMainLooper()

    @Test
    fun disruptionFormVerifiesTheFlightAndOpensTheOtpStep() {
        val (_, navController) = startMainActivity()
        navController.navigate("flight_disruption_root")
        idle()
        assertEquals("flight_disruption_form", navController.currentBackStackEntry!!.destination.route)

        val graphEntry = navController.getBackStackEntry("flight_disruption_root")
        val store = graphEntry.viewModelStore
        val viewModel = store.keys().map { store[it] }.filterIsInstance<RenriTixViewModel>().single()
        val day = LocalDate.of(2026, 12, 14).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        viewModel.homeUiStateView.value = viewModel.homeUiStateView.value.copy(
            flightNumber = "503",
            departureDate = day,
            fromAirport = AirportDetails(airportCode = "DEL"),
            toAirport = AirportDetails(airportCode = "BLR"),
        )
        val state = viewModel.uiStateView
        OnSearchClickAction(viewModel, mutableStateOf(viewModel.homeUiStateView.value), object : androidx.compose.runtime.State<com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate.RenriTixUIState> {
            override val value get() = state.value
        }, navController).invoke()
        repeat(3) { idle() }

        val data = state.value.flightDisruptedUIData!!
        assertNull(data.errorMessage)
        assertEquals("DEL", data.originAirportCode)
        assertEquals("BLR", data.destinationAirportCode)
        assertEquals("2026-12-14", data.departureDate)
        assertEquals("send_otp_screen", navController.currentBackStackEntry!!.destination.route!!.substringBefore('?'))

        // The OTP step (send_otp_screen) shows the e-mail verification with its OTP view model; with
        // the verified e-mail's token the statement is e-mailed for the flight kept in the graph.
        val otpEntry = navController.currentBackStackEntry!!
        assertTrue(otpEntry.viewModelStore.keys().toString(), otpEntry.viewModelStore.keys().any { it.endsWith("app.otp.OtpViewModel") })
        kotlinx.coroutines.runBlocking {
            viewModel.emailDisruptionStatement(
                "otp-token",
                RenriTixRequest("AI", data.flightNumber!!, data.departureDate!!, data.originAirportCode!!, data.destinationAirportCode!!),
            )
        }
        assertTrue(state.value.isEmailSentSuccess)
    }
}
