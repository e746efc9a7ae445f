package p5

import backend.BackendStub
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination.BaggageTrackerAddBaggageDestination
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination.gotoBaggageTrackerRoot
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleMainLooper
import start.startMainActivity

// Job J1 from the nav host: the Menu's (and the scan hub's) entry opens the tracker's add-baggage screen with the booking it hands on.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BaggageTrackerRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun trackerEntryOpensAddBaggageWithTheBooking() {
        val (_, nav) = startMainActivity()
        nav.gotoBaggageTrackerRoot(pnr = "AB12CD", lastName = "Sharma")
        idleMainLooper()
        val entry = nav.currentBackStackEntry!!
        assertEquals(BaggageTrackerAddBaggageDestination.route, entry.destination.route)
        assertEquals(BaggageTrackerAddBaggageDestination.Args(emptySet(), pnr = "AB12CD", lastName = "Sharma"),
            BaggageTrackerAddBaggageDestination.parseArguments(entry))
    }
}
