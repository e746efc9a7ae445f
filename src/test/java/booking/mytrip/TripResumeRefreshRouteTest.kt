package booking.mytrip

import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleMainLooper
import start.idleUntil

// When the app comes back to the front, the saved upcoming trips (a round trip whose
// outbound has landed among them) are fetched again and stored in place of the old copy (no
// bound, leg or traveller twice).
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TripResumeRefreshRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun lookups() = BackendStub.requests().count { "retrieve-pnr" in it }

    @Test
    fun resumeRefreshesTheSavedTripInPlace() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleMainLooper(30)
        val trips = ((controller.get().application as AIApplication).generatedComponent() as AppComponent).myTripUseCaseProvider.get()
        runBlocking { trips.retrieveTripDetails("ABC123", null, "Sharma", null, null) }
        // outbound flown two days ago, return in three days
        runBlocking { trips.retrieveTripDetails("RTN246", null, "Menon", null, null) }
        val before = runBlocking { trips.getTripData("ABC123") }!!
        val asked = lookups()

        controller.pause().resume()
        idleUntil { lookups() >= asked + 2 }
        assertTrue(BackendStub.requests().toString(), lookups() >= asked + 2)
        idleUntil(minRounds = 10) { runBlocking { trips.getTripData("ABC123") } != null }

        val after = runBlocking { trips.getTripData("ABC123") }!!
        assertEquals(before.boundsList!!.size, after.boundsList!!.size)
        assertEquals(before.legsList!!.size, after.legsList!!.size)
        assertEquals(before.paxList!!.size, after.paxList!!.size)
    }
}
