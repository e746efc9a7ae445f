package member

import androidx.compose.runtime.State
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runEmptyComposeUiTest
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.test.core.app.ApplicationProvider
import app.validation.OktaManager
import backend.BackendStub
import backend.MemberEndpoints
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.MINOR_ENROLLMENT_HOME
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.MINOR_ENROLLMENT_LANDING
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.MINOR_ENROLLMENT_LINKING
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.MINOR_ENROLLMENT_OTP_EMAIL_ROUTE
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.MINOR_ENROLLMENT_SUCCESS_ROUTE
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.MINOR_LINKING
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.NavigateToAddSuccess
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.NavigateToMinorLinkingAction
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.OpenLinkOtp
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.VerifyOtpAction
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events.LinkMinorAccountEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.LinkMinorUIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.OtpUIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.LinkMinorViewModel
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorListingViewModel
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import start.idleMainLooper
import start.startMainActivity

/**
 * Through the nav host: the minors graph lists the parent's minors, the link form checks an
 * existing minor, the code sent to the minor's e-mail is confirmed and the success screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MinorRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun run(steps: Int) = idleMainLooper(steps, 20)

    private inline fun <reified T : ViewModel> NavBackStackEntry.vm(): T =
        viewModelStore.get(viewModelStore.keys().single { it.endsWith(T::class.java.canonicalName!!) }) as T

    private fun <T> state(get: () -> T) = object : State<T> { override val value get() = get() }

    @Test
    fun existingMinorIsLinkedThroughTheGraph() {
        loyaltyRetrofit(OktaManager(ApplicationProvider.getApplicationContext()), "AI1000001")
        val (_, nav) = startMainActivity { run(20) }
        nav.navigate(MINOR_ENROLLMENT_HOME)
        run(40)
        assertEquals(MINOR_ENROLLMENT_LANDING, nav.currentDestination?.route)
        val listed = nav.currentBackStackEntry!!.vm<MinorListingViewModel>().uiState.value.minorList
        assertEquals(listOf("AI2000001"), listed?.map { it.membershipId })

        NavigateToMinorLinkingAction(nav).invoke()
        run(10)
        assertEquals(MINOR_ENROLLMENT_LINKING, nav.currentDestination?.route)
        val link = nav.currentBackStackEntry!!.vm<LinkMinorViewModel>()
        val email = "meera.iyer@example.com"
        link.onEvent(LinkMinorAccountEvent.UpdateMembershipId("200000003"))
        link.onEvent(LinkMinorAccountEvent.UpdateEmail(email))
        link.onEvent(LinkMinorAccountEvent.ValidateMinor(true, OpenLinkOtp(nav, link, state<LinkMinorUIState> { link.uiState.value })))
        run(40)
        assertEquals(MINOR_ENROLLMENT_OTP_EMAIL_ROUTE, nav.currentDestination?.route)

        val entry = nav.currentBackStackEntry!!
        val args = entry.arguments!!
        val otpVm = entry.vm<MinorOtpViewModel>()
        VerifyOtpAction(
            args.getString("public_key"), otpVm, null, state<OtpUIState> { otpVm.uiState.value },
            args.getString("api_requirement"), null, args.getString("otp_verification_request_type"), args.getString("email")
        ).invoke(MemberEndpoints.otpFor(email), NavigateToAddSuccess(nav, MINOR_LINKING))
        run(40)
        assertEquals(MINOR_ENROLLMENT_SUCCESS_ROUTE, nav.currentDestination?.route)
        assertEquals(MINOR_LINKING, nav.currentBackStackEntry!!.arguments?.getString("otp_verification_request_type"))
    }

    // The listing lays the parent's minor out on screen (its card above the add and link actions), not only in its state;
    // the compose test environment is this case's own, so the other case's frames still come from the main looper alone
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun parentsMinorIsShownOnTheListing() {
        loyaltyRetrofit(OktaManager(ApplicationProvider.getApplicationContext()), "AI1000001")
        runEmptyComposeUiTest {
            val (_, nav) = startMainActivity { run(20) }
            nav.navigate(MINOR_ENROLLMENT_HOME)
            val name = "Miss. Diya Rao" // AI2000001's card title
            waitUntil(timeoutMillis = 15_000) { run(1); onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(MINOR_ENROLLMENT_LANDING, nav.currentDestination?.route)
            onNodeWithText(name).assertIsDisplayed()
        }
    }
}
