package member

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent
import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

/** Through the nav host: the sign-up form tells of a registered e-mail address, and its contact-customer-care alert leads to the support page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class CreateAccountRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AIApplication>()

    /** Opens the sign-up form from Home, fills it as Ms Nina Kapoor with [phone] and [email] and submits it. */
    private fun submitFilledSignUpForm(phone: String, email: String, then: (ActivityScenario<MainActivity>, NavController, CreateAccountViewmodel) -> Unit) {
        OnBoardingRepository(app).setUserOnBoarded(true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val nav = StartApp().findNavController(activity)!!
            compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "Home" }
            scenario.onActivity { nav.navigate("sign_up_route") }
            val submit = app.getString(R.string.submit)
            compose.waitStepping { compose.onAllNodesWithText(submit).fetchSemanticsNodes().isNotEmpty() }
            val form = ViewModelProvider(nav.currentBackStackEntry!!)[CreateAccountViewmodel::class.java]
            scenario.onActivity {
                listOf(CreateAccountEvent.UpdateTitle("Ms"), CreateAccountEvent.UpdateFirstName("Nina"),
                    CreateAccountEvent.UpdateLastName("Kapoor"), CreateAccountEvent.UpdateDateOfBirth(631152000000L),
                    CreateAccountEvent.UpdatePhoneNumber(phone), CreateAccountEvent.UpdateEmail(email),
                    CreateAccountEvent.OnSubmitButtonClick(isConnected = true)).forEach(form::onEvent)
            }
            then(scenario, nav, form)
        }
    }

    @Test
    fun contactNowOpensTheSupportPage() {
        // a filled form sent with a member's e-mail address: the form says so under the address
        submitFilledSignUpForm(phone = "9812345671", email = "asha.rao@example.com") { scenario, nav, form ->
            compose.waitStepping { compose.onAllNodesWithText(app.getString(R.string.aa_email_error_msg)).fetchSemanticsNodes().isNotEmpty() }

            // sent with a new address while offline: the contact-customer-care alert
            scenario.onActivity {
                listOf(CreateAccountEvent.UpdateEmail("nina.kapoor@example.com"), CreateAccountEvent.OnSubmitButtonClick(isConnected = false)).forEach(form::onEvent)
            }
            val contactNow = app.getString(R.string.aa_contact_now)
            compose.waitStepping { compose.onAllNodesWithText(contactNow).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText(contactNow).onFirst().performSemanticsAction(SemanticsActions.OnClick)

            compose.waitStepping { nav.currentBackStackEntry?.destination?.route?.startsWith("Web View") == true }
            assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("url")!!.contains("customer-support-portal/loyalty-club"))
        }
    }

    @Test
    fun anotherCountryCodeClearsTheTakenPhoneError() {
        // a filled form sent with a member's number under +91: the form says so under the number
        submitFilledSignUpForm(phone = "9876543210", email = "nina.kapoor@example.com") { scenario, nav, form ->
            val phoneError = app.getString(R.string.aa_phone_error_msg)
            compose.waitStepping { compose.onAllNodesWithText(phoneError).fetchSemanticsNodes().isNotEmpty() }

            // only the country code changed (+44 9876543210 is no member's) and sent again: the sign-up goes on
            scenario.onActivity {
                listOf(CreateAccountEvent.UpdatePhoneNumberCountryCode("+44"), CreateAccountEvent.OnSubmitButtonClick(isConnected = true)).forEach(form::onEvent)
            }
            val confirm = app.getString(R.string.confirm)
            compose.waitStepping { compose.onAllNodesWithText(confirm).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText(confirm).onFirst().performSemanticsAction(SemanticsActions.OnClick)

            compose.waitStepping { nav.currentBackStackEntry?.destination?.route?.startsWith("email_verification") == true }
            assertEquals("nina.kapoor@example.com", nav.currentBackStackEntry!!.arguments!!.getString("email"))
        }
    }
}
