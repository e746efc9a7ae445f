package p7

import android.os.Looper
import backend.BackendStub
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp

// The nav host's "Flight Status" route (bottom bar, deep link): back on its search page leaves it
// for the screen it was opened from (the screen's back goes through the nav controller it is handed).
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FlightStatusRouteTest {
    @After
    fun stop() = BackendStub.stop()

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    @Test
    fun backLeavesTheFlightStatusRoute() {
        BackendStub.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val navController = StartApp().findNavController(activity)!!
        val before = navController.currentBackStackEntry!!.destination.route
        navController.navigate("Flight Status")
        idle()
        assertEquals("Flight Status", navController.currentBackStackEntry!!.destination.route)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(before, navController.currentBackStackEntry!!.destination.route)
    }
}
