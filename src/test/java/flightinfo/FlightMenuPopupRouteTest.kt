package flightinfo

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.di.modules.BackendUrl
import app.mytrip.usecase.MyTripUseCase
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleMainLooper
import start.idleUntil

// From the foreground: 45 min before departure the menu of the next leg pops up once, found among the menus
// that the trip refresh stored for the trip's legs, also with the menu service out of reach.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FlightMenuPopupRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() {
            BackendStub.stop()
            System.clearProperty(BackendUrl.PROPERTY)
        }
    }

    @Test
    fun menuOfALegLeavingWithin45MinutesPopsUpOnceFromTheStoredMenus() {
        val backend = BackendStub.url()
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        val component = app.generatedComponent() as AppComponent
        PreferenceStore(app).lastShownMenuJourneyId = ""
        val departure = System.currentTimeMillis() + 30 * 60_000L
        fun stamp(millis: Long, zone: TimeZone) = SimpleDateFormat("yyyyMMddHHmmss").apply { timeZone = zone }.format(Date(millis))
        val utc = TimeZone.getTimeZone("UTC")
        val leg = Legs(boundId = "1", myTripReference = "ABC123", departureCode = "DEL", departureDate = stamp(departure, TimeZone.getDefault()),
            departureDateUTC = stamp(departure, utc), arrivalCode = "BOM", arrivalDate = stamp(departure + 7_800_000L, TimeZone.getDefault()),
            arrivalDateUTC = stamp(departure + 7_800_000L, utc), flightNumber = "865", airlineCode = "AI", statusCode = "HK",
            duration = "7800", bookingClass = "eco", journeyElementIds = listOf("JE1"))
        // Room keeps its queries off the main thread, where the test runs
        thread {
            val trips = component.database.get().getTripStore()
            trips.insertTrip(MyTrips(reference = "ABC123", lastName = "SHARMA", tripType = "ONE_WAY", bookingStatus = "HK"))
            trips.saveLegs(listOf(leg))
        }.join()
        // The trip refresh stores the menus of its legs; then the menu service goes out of reach
        runBlocking { (component.myTripUseCaseProvider.get() as MyTripUseCase).loadFlightMenus(TripsData(legsList = listOf(leg))) }
        val day = SimpleDateFormat("yyyy-MM-dd").format(Date(departure))
        idleUntil(60_000) { runBlocking { component.renreDorRepository.get().searchFlightRoutes("AI865", day) }.isNotEmpty() }
        BackendStub.stop()
        System.setProperty(BackendUrl.PROPERTY, backend)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val base = ViewModelProvider(controller.get())[BaseViewModel::class.java]
        idleUntil(60_000) { base.uiState.value.showFlightMenuPopup }
        assertTrue(base.uiState.value.showFlightMenuPopup)
        assertEquals("[JE1]", PreferenceStore(app).lastShownMenuJourneyId)

        // Back closes it, and back in the foreground it doesn't pop up again
        controller.get().onBackPressedDispatcher.onBackPressed()
        idleMainLooper()
        assertFalse(base.uiState.value.showFlightMenuPopup)
        controller.pause().stop()
        idleMainLooper()
        controller.restart().resume()
        idleMainLooper(30)
        assertFalse(base.uiState.value.showFlightMenuPopup)
    }
}
