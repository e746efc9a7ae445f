package member

import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

/** On the e-mail verification page, a resend while the phone is offline shows the network alert and sends nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class EmailVerificationOfflineRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AIApplication>()

    @Test
    fun resendOfflineShowsTheNetworkAlert() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val nav = StartApp().findNavController(activity)!!
            compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "Home" }
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val network = connectivity.activeNetwork!!
            shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
            scenario.onActivity { nav.navigate("email_verification?email=a%40b.in&signed_email=s1") }

            val resend = app.getString(R.string.email_verification_resend)
            compose.waitStepping { compose.onAllNodesWithText(resend).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText(resend).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            val alert = app.getString(R.string.title_error_network_exception)
            compose.waitStepping { compose.onAllNodesWithText(alert).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
