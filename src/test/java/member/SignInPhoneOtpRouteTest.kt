package member

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.NavController
import app.auth.signin.OtpVerificationViewModel
import app.auth.signin.SignInWithPhoneViewModel
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.OTPVerificationEvent
import app.datastore.PreferenceStore
import backend.BackendStub
import app.di.AppComponent
import backend.AuthStub
import com.solvotia.airindia.ui.AIApplication
import kotlinx.coroutines.runBlocking
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.SignInWithPhoneEvent
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.phoneOnline
import start.waitStepping

/**
 * Through the nav host: once the SMS code is sent, the OTP step opens for the number and country
 * code that were entered; the right code signs the member in and closes the sign-in screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class SignInPhoneOtpRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Goes online (the network is validated) and opens the sign-in graph; returns the nav controller. */
    private fun openSignInOnline(): NavController {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { phoneOnline(compose.activity) }
        compose.runOnUiThread { nav.navigate("authentication_route") }
        return nav
    }

    @Test
    fun sentCodeOpensTheOtpStepForTheEnteredNumber() {
        val nav = openSignInOnline()
        var vm: SignInWithPhoneViewModel? = null
        compose.waitStepping {
            val store = nav.currentBackStackEntry?.viewModelStore
            vm = store?.keys()?.firstOrNull { it.endsWith(SignInWithPhoneViewModel::class.java.canonicalName!!) }
                ?.let { store.get(it) as SignInWithPhoneViewModel }
            vm != null
        }
        // The screen's default country code (+91) stays; the code goes to Asha's phone (the multi-user
        // check is sent "+919876543210": the stand-in refuses a number that is not one '+' and digits)
        compose.runOnUiThread { vm!!.onEvent(SignInWithPhoneEvent.OnPhoneNumberChanged("9876543210")) }
        compose.onNodeWithText(compose.activity.getString(app.R.string.label_continue)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentDestination?.route?.startsWith("otp_verification") == true }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("9876543210" to "+91", args.getString("phone_number") to args.getString("country_code"))

        var found: OtpVerificationViewModel? = null
        compose.waitStepping {
            val store = nav.currentBackStackEntry?.viewModelStore
            found = store?.keys()?.firstOrNull { it.endsWith(OtpVerificationViewModel::class.java.canonicalName!!) }
                ?.let { store.get(it) as OtpVerificationViewModel }
            found != null
        }
        val otp = found!!
        // the SMS the sign-in stand-in sent to the number
        compose.runOnUiThread { otp.onEvent(OTPVerificationEvent.OnOTPChanged(AuthStub.sentCode("+919876543210")!!)) }
        compose.onNodeWithText(compose.activity.getString(com.solvotia.airindia.ui.R.string.proceed))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentBackStack.value.none { it.destination.route == "authentication_route" } }
        assertEquals("AI1000001", PreferenceStore(compose.activity).getMembershipId2())
        compose.signOutFromProfile(nav)
    }

    @Test
    fun signInSwitchesBetweenPhoneAndEmailAndOffersSignUp() {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("authentication_route") }
        compose.waitStepping { nav.currentDestination?.route == "sign_in_with_phone" }
        compose.onNodeWithText(compose.activity.getString(app.R.string.sign_in_with_email_button))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentDestination?.route == "sign_in_with_email" }
        compose.onNodeWithText(compose.activity.getString(com.solvotia.airindia.ui.R.string.sign_in_mobile_tab))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentDestination?.route == "sign_in_with_phone" }
        assertEquals(1, nav.currentBackStack.value.count { it.destination.route == "sign_in_with_phone" })

        // Not a member yet? Sign up: the e-mail screen's bottom line opens the create-account form
        compose.onNodeWithText(compose.activity.getString(app.R.string.sign_in_with_email_button))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentDestination?.route == "sign_in_with_email" }
        compose.onNode(hasText(compose.activity.getString(com.solvotia.airindia.ui.R.string.sign_up), substring = true) and hasClickAction())
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentDestination?.route == "create_account" }
        // and the form's Sign in leads back to the sign-in screens
        compose.onNode(hasText(compose.activity.getString(com.solvotia.airindia.R.string.sign_in_title), substring = true) and hasClickAction())
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentDestination?.route == "sign_in_with_phone" }
    }

    /** By e-mail, then the member's trips: the member signs in with the code sent to their address, and the trips booked under their number are stored for My Trips. */
    @Test
    fun emailCodeSignsInAndImportsTheMembersTrips() {
        val nav = openSignInOnline()
        compose.waitStepping { nav.currentDestination?.route == "sign_in_with_phone" }
        compose.onNodeWithText(compose.activity.getString(app.R.string.sign_in_with_email_button))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentDestination?.route == "sign_in_with_email" }
        compose.onNodeWithText(compose.activity.getString(com.solvotia.airindia.ui.R.string.sign_in_email)).performTextInput("asha.rao@example.com")
        compose.onNodeWithText(compose.activity.getString(com.solvotia.airindia.ui.R.string.sign_in_with_otp))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentDestination?.route?.startsWith("otp_verification") == true }
        var found: OtpVerificationViewModel? = null
        compose.waitStepping {
            val store = nav.currentBackStackEntry?.viewModelStore
            found = store?.keys()?.firstOrNull { it.endsWith(OtpVerificationViewModel::class.java.canonicalName!!) }
                ?.let { store.get(it) as OtpVerificationViewModel }
            found != null
        }
        compose.runOnUiThread { found!!.onEvent(OTPVerificationEvent.OnOTPChanged(AuthStub.sentCode("asha.rao@example.com")!!)) }
        compose.onNodeWithText(compose.activity.getString(com.solvotia.airindia.ui.R.string.proceed))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentBackStack.value.none { it.destination.route == "authentication_route" } }
        assertEquals("AI1000001", PreferenceStore(compose.activity).getMembershipId2())
        val trips = ((compose.activity.application as AIApplication).generatedComponent() as AppComponent).authenticationUseCase.get()
            as app.authentication.usecase.AuthenticationUseCase
        compose.waitStepping { runBlocking { trips.myTripUseCaseProvider.getTrips() }.any { it.myTripData?.reference == "XYZ789" } }
        compose.signOutFromProfile(nav)
    }
}
