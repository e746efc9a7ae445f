package shell

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import app.di.modules.BackendUrl
import backend.AuthStub
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialResult
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import member.memberCredentials
import member.signOutMember
import start.StartApp

// Once the sign-in stand-in's session lapses, a member call answered 401 by the back-end stand-in ends the member's session; the session-expired dialog's OK leads to Loyalty to sign in again. A lost network is shown as offline.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class SessionOutRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AIApplication>()
    private val component get() = app.generatedComponent() as AppComponent

    @After
    fun signOut() {
        System.clearProperty(AuthStub.LIFETIME)
        signOutMember(component)
    }

    @Test
    fun expiredSessionSignsOutAndLeadsToLoyalty() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        // the sign-in stand-in's session lasts two seconds
        System.setProperty(AuthStub.LIFETIME, "2")
        val okta = component.oktaManager.get()
        okta.saveCredentials(memberCredentials(okta, "AI1000002"))
        component.preferenceStore.get().membershipId2 = "AI1000002"

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val nav = { StartApp().findNavController(activity)?.currentBackStackEntry?.destination?.route }
            compose.waitUntil(20_000) { nav() == "Home" }

            // Once the session has lapsed (its renewal is refused), a member call through the app's authenticated client
            Thread.sleep(2_500)
            thread {
                val url = BackendUrl.of("https://api-loyalty.carrier.example/") + "loyalty-core/v4/membership/account-summary"
                component.loyaltyOkHttpClient.get().newCall(Request.Builder().url(url).build()).execute().use { assertEquals(401, it.code) }
            }.join()
            val message = app.getString(R.string.session_out_error_message)
            compose.waitUntil(10_000) { compose.onAllNodesWithText(message).fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(10_000) { component.preferenceStore.get().membershipId2 == null }
            assertTrue(runBlocking { okta.getCredentials() } is CredentialResult.RefreshTokenDeleted)

            compose.onNodeWithText(app.getString(R.string.ok)).performClick()
            compose.waitUntil(10_000) { nav() == "Loyalty" }
            compose.onNodeWithText(message).assertDoesNotExist()
            val viewModel = ViewModelProvider(activity)[BaseViewModel::class.java]
            assertFalse(viewModel.uiState.value.sessionOut)

            // The app follows the network: online once it is validated, offline when it is lost
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val network = connectivity.activeNetwork!!
            val validated = ShadowNetworkCapabilities.newInstance()
            shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, validated) }
            assertTrue(viewModel.uiState.value.isConnected)
            shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
            assertFalse(viewModel.uiState.value.isConnected)
        }
    }
}
