package p3

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

/** M4 through the nav host: the sign-up form tells of a registered e-mail address, and its contact-customer-care alert leads to the support page. */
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

    @Test
    fun contactNowOpensTheSupportPage() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val nav = StartApp().findNavController(activity)!!
            compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "Home" }
            scenario.onActivity { nav.navigate("sign_up_route") }
            val submit = app.getString(R.string.submit)
            compose.waitStepping { compose.onAllNodesWithText(submit).fetchSemanticsNodes().isNotEmpty() }

            // a filled form sent with a member's e-mail address: the form says so under the address
            val form = ViewModelProvider(nav.currentBackStackEntry!!)[CreateAccountViewmodel::class.java]
            scenario.onActivity {
                listOf(CreateAccountEvent.UpdateTitle("Ms"), CreateAccountEvent.UpdateFirstName("Nina"),
                    CreateAccountEvent.UpdateLastName("Kapoor"), CreateAccountEvent.UpdateDateOfBirth(631152000000L),
                    CreateAccountEvent.UpdatePhoneNumber("9812345671"), CreateAccountEvent.UpdateEmail("asha.rao@example.com"),
                    CreateAccountEvent.OnSubmitButtonClick(isConnected = true)).forEach(form::onEvent)
            }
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
}
