package member

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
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
import com.auth0.android.provider.WebAuthProvider
import backend.AuthStub
import kotlin.concurrent.thread
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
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
import start.StartApp
import start.phoneOnline
import start.waitStepping

/** The landing's e-mail sign-in opens the browser through Auth0's own activity; the sign-in stand-in's page redirects back to Auth0's redirect activity with a code, which signs the member in. */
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

    private var location: String? = null

    @After
    fun signOut() = signOutMember(app.generatedComponent() as AppComponent)

    @Test
    fun emailSignInStartsAuth0sDeclaredActivities() {
        // A browser on the phone, and starting an activity the manifest lacks throws, as on a phone
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "org.browser.Main" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser)
        shadowOf(app).checkActivities(true)
        OnBoardingRepository(app).setUserOnBoarded(true)
        phoneOnline(app)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val nav = StartApp().findNavController(activity)!!
            compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "Home" }
            scenario.onActivity { nav.navigate("Loyalty") }
            val signIn = app.getString(R.string.landing_sign_in_email)
            compose.waitStepping { compose.onAllNodesWithText(signIn).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText(signIn).onFirst().performSemanticsAction(SemanticsActions.OnClick)

            val started = shadowOf(activity).nextStartedActivity
            assertEquals(AuthenticationActivity::class.java.name, app.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
            // The browser's part: the stand-in's page sends a code to the address, the code typed back redirects to the app
            val page = started.getParcelableExtra<Uri>("com.auth0.android.EXTRA_AUTHORIZE_URI").toString()
            val browser = OkHttpClient.Builder().followRedirects(false).build()
            val call = { request: Request -> thread { browser.newCall(request).execute().use { location = it.header("Location") } }.join() }
            val post = { form: FormBody -> call(Request.Builder().url(page).post(form).build()) }
            post(FormBody.Builder().add("username", "asha.rao@example.com").build())
            post(FormBody.Builder().add("username", "asha.rao@example.com").add("otp", AuthStub.sentCode("asha.rao@example.com")!!).build())
            val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(RedirectActivity::class.java.name, app.packageManager.resolveActivity(redirect, 0)?.activityInfo?.name)
            // what Auth0's activities do with the redirect: the code is exchanged at the stand-in and the member is fetched
            scenario.onActivity { WebAuthProvider.resume(redirect) }
            compose.waitStepping { (app.generatedComponent() as AppComponent).preferenceStore.get().membershipId2 == "AI1000001" }
            // and signs out: the service's logout page, opened in the browser, redirects back to the app
            compose.signOutFromProfile(nav) {
                call(Request.Builder().url(shadowOf(activity).nextStartedActivity.getParcelableExtra<Uri>("com.auth0.android.EXTRA_AUTHORIZE_URI")!!.toString()).build())
                scenario.onActivity { WebAuthProvider.resume(Intent(Intent.ACTION_VIEW, Uri.parse(location))) }
            }
        }
    }
}
