package p3

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.RedirectActivity
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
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

/** M2: the landing's e-mail sign-in opens the browser through Auth0's own activity, and the page's redirect back reaches Auth0's redirect activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class WebSignInRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AIApplication>()

    @Test
    fun emailSignInStartsAuth0sDeclaredActivities() {
        // A browser on the phone, and starting an activity the manifest lacks throws, as on a phone
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "org.browser.Main" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser)
        shadowOf(app).checkActivities(true)
        OnBoardingRepository(app).setUserOnBoarded(true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val nav = StartApp().findNavController(activity)!!
            compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "Home" }
            scenario.onActivity { nav.navigate("Loyalty") }
            val signIn = app.getString(R.string.p4_landing_sign_in_email)
            compose.waitStepping { compose.onAllNodesWithText(signIn).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText(signIn).onFirst().performSemanticsAction(SemanticsActions.OnClick)

            val started = shadowOf(activity).nextStartedActivity
            assertEquals(AuthenticationActivity::class.java.name, app.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
            val redirectUri = (app.generatedComponent() as AppComponent).oktaManager.get().redirectUri
            val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("$redirectUri?code=c1&state=s1")).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(RedirectActivity::class.java.name, app.packageManager.resolveActivity(redirect, 0)?.activityInfo?.name)
        }
    }
}
