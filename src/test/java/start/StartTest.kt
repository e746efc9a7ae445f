package start

import backend.BackendStub
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The start: the application's start-up sync reaches the back end and the nav host opens Splash. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun launcherOpensSplashAfterStartUpSync() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMainLooper(30, 20)
        assertEquals("Splash", StartApp().findNavController(activity)?.currentBackStackEntry?.destination?.route)
        assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "app-version" in it })
    }
}
