package onboarding

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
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

// From the start: a first run shows onboarding inside Splash, which seeds the bundled cabin classes into Room; Home's load keeps them.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OnBoardingRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun firstRunOnboardingSeedsTheCabinClasses() {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        OnBoardingRepository(app).setUserOnBoarded(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dao = (app.generatedComponent() as AppComponent).database.get().getClassTypeSync()
        val classes = { runBlocking { dao.getClassTypes() }.map { it.classValue }.toSet() }
        idleUntil { classes().isNotEmpty() }
        assertEquals(setOf("ECONOMY", "PEYCFF", "BUSINESS", "FIRST"), classes())

        // Home's load stores its cabins' images on the seeded classes, and premium economy stays
        StartApp().findNavController(activity)!!.navigate("Home")
        idleUntil { runBlocking { dao.getClassTypes() }.any { !it.image.isNullOrEmpty() } }
        assertEquals(listOf("ECONOMY", "PEYCFF", "BUSINESS", "FIRST"), runBlocking { dao.getClassTypes() }.map { it.classValue })
    }
}
