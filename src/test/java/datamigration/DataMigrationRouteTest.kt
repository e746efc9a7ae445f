package datamigration

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.ui.MainActivity
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

// The Data Migration route fetches the stored trip and the trip of a departed boarding pass
// again, then leads on to Home, leaving itself off the back stack.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class DataMigrationRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun lookups() = BackendStub.requests().count { "retrieve-pnr" in it }

    @Test
    fun migrationFetchesTheStoredTripThenOpensHome() {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        runBlocking { component.myTripUseCaseProvider.get().retrieveTripDetails("xyz789", null, "Rao", null, null) }
        val stored = lookups()
        // A pass of a trip that is no longer stored, for a flight that has left
        val db = component.database.get()
        thread { db.getBoardingPassDao().insertAll(arrayListOf(BoardingPass(boardingPassId = "BP1", myTripReference = "PST456",
            flightNumber = "AI503", name = AIUtils.encryptStringWithAES("Imran Khan"), departureDate = "20200101090000"))) }.join()
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("Data Migration") }
        compose.waitStepping { nav.currentDestination?.route == "Home" }
        assertEquals("Home", nav.currentDestination?.route)
        assertTrue(lookups() > stored)
        var trip: Any? = null
        thread { trip = db.getTripStore().getTrip("PST456") }.join()
        assertNotNull(trip)
    }

    @Test
    fun migrationWithNothingStoredOpensHomeAndLeavesTheBackStack() {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("Data Migration") }
        compose.waitStepping { nav.currentDestination?.route == "Home" }
        assertEquals("Home", nav.currentDestination?.route)
        assertNotEquals("Data Migration", nav.previousBackStackEntry?.destination?.route)
    }
}
