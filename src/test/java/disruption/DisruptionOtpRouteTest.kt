package disruption

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.di.AppComponent
import app.otp.OtpViewModel
import app.otp.usecase.OtpUseCase
import app.renritix.viewmodel.RenriTixViewModel
import backend.BackendStub
import backend.MemberEndpoints
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.otp.core.models.EmailRequest
import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpResponse
import com.solvotia.airindia.ui.ui.MainActivity
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.idleMainLooper
import start.waitStepping

// Through the screens: the form's submit button verifies the flight and opens the e-mail
// step; the first ask for a code, which fails once on the way, is asked again; a wrong code
// typed in the OTP sheet is refused, as is a third new code, and the sheet says so.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class DisruptionOtpRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    private inline fun <reified T> viewModel(store: androidx.lifecycle.ViewModelStore): T {
        compose.waitStepping { store.keys().any { store[it] is T } }
        return store.keys().map { store[it] }.filterIsInstance<T>().single()
    }

    @Test
    fun formShowsTheDepartureDateItWillSend() {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.waitStepping { nav.currentDestination?.route == "Splash" }
        idleMainLooper()
        compose.runOnUiThread { nav.navigate("flight_disruption_root") }
        compose.waitStepping { nav.currentDestination?.route == "flight_disruption_form" }
        val form = viewModel<RenriTixViewModel>(nav.getBackStackEntry("flight_disruption_root").viewModelStore)
        compose.waitStepping { form.homeUiStateView.value.departureDate != null } // the form's default date
        compose.waitForIdle()
        val shown = SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(Date(form.homeUiStateView.value.departureDate!!))
        compose.onNodeWithText(shown).assertExists()
    }

    @Test
    fun submittedFlightLeadsToTheOtpSheetWhichTellsOfAWrongCode() {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.waitStepping { nav.currentDestination?.route == "Splash" }
        idleMainLooper() // the start settles on Splash first
        compose.runOnUiThread { nav.navigate("flight_disruption_root") }
        compose.waitStepping { nav.currentDestination?.route == "flight_disruption_form" }
        val component = (compose.activity.application as AIApplication).generatedComponent() as AppComponent
        val otpUseCase = component.otpUseCase.get()
        var failOnce = true
        component.otpUseCase = dagger.internal.Provider {
            object : OtpUseCase by otpUseCase {
                override fun generateOTP(request: EmailRequest) =
                    if (failOnce) flowOf(Resource.error<GenerateOtpResponse>("Network error", null)).also { failOnce = false } else otpUseCase.generateOTP(request)
            }
        }
        val store = nav.getBackStackEntry("flight_disruption_root").viewModelStore
        val form = viewModel<RenriTixViewModel>(store)
        val day = LocalDate.of(2026, 12, 14).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        compose.runOnUiThread {
            form.homeUiStateView.value = form.homeUiStateView.value.copy(
                flightNumber = "503", departureDate = day,
                fromAirport = AirportDetails(airportCode = "DEL"), toAirport = AirportDetails(airportCode = "BLR"),
            )
        }
        compose.onNode(hasText("Submit", ignoreCase = true) and hasClickAction())
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentDestination?.route?.startsWith("send_otp_screen") == true }

        val email = "traveller@example.com"
        compose.runOnUiThread { form.uiStateView.update { it.copy(unVerifiedEmailId = email) } }
        compose.onNodeWithText(text(R.string.send)).performSemanticsAction(SemanticsActions.OnClick)
        val otpStore = nav.currentBackStackEntry!!.viewModelStore
        val otp = viewModel<OtpViewModel>(otpStore)
        compose.waitStepping { otp.timerState.value.remainingTime > 0 } // the code has been sent, on the second ask

        val wrong = if (MemberEndpoints.otpFor(email) == "000000") "111111" else "000000"
        compose.onNodeWithText(text(R.string.otp_input_label)).performTextInput(wrong)
        compose.onNodeWithText(text(R.string.confirm)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { compose.onAllNodesWithText(text(R.string.otp_validation_failed)).fetchSemanticsNodes().isNotEmpty() }

        // Two new codes may be asked for; the third ask is refused, and the sheet says so
        repeat(3) {
            compose.runOnUiThread { otp.startTimer(0) } // the countdown has run out
            compose.onNodeWithText(text(R.string.resend_otp)).performSemanticsAction(SemanticsActions.OnClick)
            if (it < 2) compose.waitStepping { otp.timerState.value.remainingTime > 0 }
        }
        compose.waitStepping { compose.onAllNodesWithText("An unexpected error occurred").fetchSemanticsNodes().isNotEmpty() }
    }
}
