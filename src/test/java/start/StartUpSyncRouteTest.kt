package start

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

// On the way to Home the start-up sync stores the back end's airports in Room and stamps the sync; a reload within the sync interval does not fetch them again.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartUpSyncRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private val app get() = ApplicationProvider.getApplicationContext<AIApplication>()

    // The preference store outlives the test's application in this JVM
    @After
    fun restore() {
        PreferenceStore(app).lastSyncUpdateTime = 0L
    }


    private fun count(path: String) = BackendStub.requests().count { path in it }

    @Test
    fun homeLoadSyncsAirportsOncePerInterval() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dao = (app.generatedComponent() as AppComponent).airportDao.get()
        val airports = { runBlocking { dao.observeAll().first() }.map { it.airportCode }.sorted() }
        idleUntil { airports().isNotEmpty() }

        val served = BackendStub.data("shell").getAsJsonArray("airports").map { it.asJsonObject["airportCode"].asString }.sorted()
        assertEquals(BackendStub.requests().toString(), served, airports())
        assertTrue(PreferenceStore(app).lastSyncUpdateTime > 0)
        assertEquals(1, count("airport-info/v1/airports"))

        // Home loads again (retry): the home content is fetched anew, the airports are not
        val homeRequests = count("getHomePageDetails")
        val home = StartApp().findNavController(activity)!!.currentBackStackEntry!!
        assertEquals("Home", home.destination.route)
        ViewModelProvider(home)[HomeViewModel::class.java].initialize(LoginState(), isRetry = true)
        idleUntil { count("getHomePageDetails") > homeRequests }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(1, count("airport-info/v1/airports"))
    }
}
