package splash

import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleUntil
import start.startMainActivity

// A start fetches the CMS splash list once and shows the item after the one the last start showed;
// The splash worker that the fetch queues runs, and the item's image lands in filesDir/Media.
// A start that reaches Home leaves no Splash under it, so Back from Home cannot return to it.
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
        val (_, nav) = startMainActivity { idle() }
        idle { nav.currentBackStackEntry?.destination?.route == "Home" }

        val useCase = (app.generatedComponent() as AppComponent).splashUseCase.get()
        assertEquals(1, BackendStub.requests().count { "getSplash" in it })
        assertEquals("splash-kerala" to "splash-kerala", useCase.getSplashItem()?.id to PreferenceStore(app).splashItemId)
        idle { useCase.getSplashItem()?.img?.mobileImage?.localPath != null }
        val image = useCase.getSplashItem()!!.img!!.mobileImage!!
        assertEquals(File(app.filesDir, "Media/kerala.jpg").path, image.localPath)
        assertTrue(File(image.localPath!!).length() > 0)
    }

    @Test
    fun splashIsNotLeftUnderHome() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        val (_, nav) = startMainActivity { idle() }
        idle { nav.currentBackStackEntry?.destination?.route == "Home" }

        assertEquals("Home", nav.currentBackStackEntry?.destination?.route)
        assertNull(nav.previousBackStackEntry?.destination?.route)
    }
}
