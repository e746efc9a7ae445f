package p3

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import app.validation.OktaManager
import backend.BackendStub
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.request.NetworkingClient
import com.auth0.android.request.RequestOptions
import com.auth0.android.request.ServerResponse
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.SignInWithPhoneEvent
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.StartApp
import start.waitStepping

/**
 * M3 through the nav host: once the SMS code is sent, the OTP step opens for the number and country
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
        val connectivity = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        compose.runOnUiThread { shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, validated) } }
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
        // The sign-in service answers that the code was sent (there is none on this machine).
        val service = Auth0("airline-mobile", "login.airline.example").apply {
            networkingClient = object : NetworkingClient {
                override fun load(url: String, options: RequestOptions) = ServerResponse(200, (if (url.endsWith("oauth/token"))
                    """{"access_token":"AI1000001","id_token":"id.token.sig","token_type":"Bearer","expires_in":3600,"refresh_token":"r-1"}"""
                    else "{}").byteInputStream(), mapOf("Content-Type" to listOf("application/json")))
            }
        }
        OktaManager::class.java.getDeclaredField("apiClient").apply { isAccessible = true }
            .set(vm!!.oktaManager, lazyOf(AuthenticationAPIClient(service)))
        compose.runOnUiThread {
            vm!!.onEvent(SignInWithPhoneEvent.OnCountryCodeChanged("91"))
            vm!!.onEvent(SignInWithPhoneEvent.OnPhoneNumberChanged("9876543210"))
        }
        compose.onNodeWithText(compose.activity.getString(app.R.string.label_continue)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentDestination?.route?.startsWith("otp_verification") == true }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("9876543210" to "91", args.getString("phone_number") to args.getString("country_code"))

        var found: OtpVerificationViewModel? = null
        compose.waitStepping {
            val store = nav.currentBackStackEntry?.viewModelStore
            found = store?.keys()?.firstOrNull { it.endsWith(OtpVerificationViewModel::class.java.canonicalName!!) }
                ?.let { store.get(it) as OtpVerificationViewModel }
            found != null
        }
        val otp = found!!
        compose.runOnUiThread { otp.onEvent(OTPVerificationEvent.OnOTPChanged("123456")) }
        compose.onNodeWithText(compose.activity.getString(com.solvotia.airindia.ui.R.string.proceed))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentBackStack.value.none { it.destination.route == "authentication_route" } }
        assertEquals("AI1000001", PreferenceStore(compose.activity).getMembershipId2())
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

    @Test
    fun refusedEmailCodeShowsTheServicesReason() {
        val nav = openSignInOnline()
        compose.waitStepping { nav.currentDestination?.route == "sign_in_with_phone" }
        compose.onNodeWithText(compose.activity.getString(app.R.string.sign_in_with_email_button))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentDestination?.route == "sign_in_with_email" }
        var found: app.auth.signin.SignInWithEmailViewModel? = null
        compose.waitStepping {
            val store = nav.currentBackStackEntry?.viewModelStore
            found = store?.keys()?.firstOrNull { it.endsWith(app.auth.signin.SignInWithEmailViewModel::class.java.canonicalName!!) }
                ?.let { store.get(it) as app.auth.signin.SignInWithEmailViewModel }
            found != null
        }
        val vm = found!!
        // The sign-in service refuses to send another code to this address.
        val service = Auth0("airline-mobile", "login.airline.example").apply {
            networkingClient = object : NetworkingClient {
                override fun load(url: String, options: RequestOptions) = ServerResponse(429,
                    """{"error":"too_many_attempts","error_description":"Too many codes"}""".byteInputStream(),
                    mapOf("Content-Type" to listOf("application/json")))
            }
        }
        OktaManager::class.java.getDeclaredField("apiClient").apply { isAccessible = true }
            .set(vm.oktaManager, lazyOf(AuthenticationAPIClient(service)))
        compose.onNodeWithText(compose.activity.getString(com.solvotia.airindia.ui.R.string.sign_in_email)).performTextInput("asha.rao@mail.example")
        compose.onNodeWithText(compose.activity.getString(com.solvotia.airindia.ui.R.string.sign_in_with_otp))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { vm.uiState.value.alertConfig != null }
        compose.onNodeWithText(compose.activity.getString(com.solvotia.airindia.R.string.auth_error_too_many_attempts_title)).assertExists()
        // its buttons offer the support page or going back
        compose.onNode(hasText("Continue", ignoreCase = true)).assertExists()
        compose.onNode(hasText("Cancel", ignoreCase = true)).assertExists()
    }
}
