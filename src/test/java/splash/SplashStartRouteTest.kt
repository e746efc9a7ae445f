package splash

import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp
import start.idleUntil

// Job A1: a start fetches the CMS splash list once and shows the item after the one the last start showed.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SplashStartRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private val app get() = ApplicationProvider.getApplicationContext<AIApplication>()

    // The preference store outlives the test's application in this JVM
    @After
    fun restore() {
        PreferenceStore(app).splashItemId = ""
    }

    private fun idle(done: () -> Boolean = { false }) = idleUntil(5_000, done = done)

    @Test
    fun startShowsTheItemAfterTheLastShownOne() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        PreferenceStore(app).splashItemId = "splash-taj" // shown at the last start
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { StartApp().findNavController(activity)?.currentBackStackEntry?.destination?.route == "Home" }
        idle()

        val useCase = (app.generatedComponent() as AppComponent).splashUseCase.get()
        assertEquals(1, BackendStub.requests().count { "getSplash" in it })
        assertEquals("splash-kerala" to "splash-kerala", useCase.getSplashItem()?.id to PreferenceStore(app).splashItemId)
    }
}
