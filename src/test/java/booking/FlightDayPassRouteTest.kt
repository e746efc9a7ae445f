package booking

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassRoute
import com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.concurrent.thread
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleMainLooper

// Back in the foreground, the boarding pass of a leg leaving within 12 h pops up over the app (back closes it); a pass already
// shown pops up again only under 3 h before departure, and only if it was last shown earlier than that.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FlightDayPassRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private val app get() = ApplicationProvider.getApplicationContext<AIApplication>()
    private val store get() = (app.generatedComponent() as AppComponent).database.get()

    // The preference store outlives the test's application in this JVM
    @After
    fun forget() = PreferenceStore(app).run { boardingPassJourneyElementIds = ""; boardingPassShowedTime = "" }

    private fun idle() = idleMainLooper(30)

    private fun utc(hoursFromNow: Int) = SimpleDateFormat("yyyyMMddHHmmss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(System.currentTimeMillis() + hoursFromNow * 3_600_000L + 600_000L))

    /** One trip with one leg (and its boarding pass) leaving in the given hours. */
    private fun leg(hoursFromNow: Int): Legs {
        val leg = Legs(boundId = "1", myTripReference = "ABC123", departureCode = "DEL", departureDate = utc(hoursFromNow),
            departureDateUTC = utc(hoursFromNow), arrivalCode = "BOM", arrivalDate = utc(hoursFromNow + 2),
            arrivalDateUTC = utc(hoursFromNow + 2), flightNumber = "865", airlineCode = "AI", statusCode = "HK",
            duration = "7800", journeyElementIds = listOf("JE$hoursFromNow"))
        // Room keeps its queries off the main thread, where the test runs
        thread {
            store.getTripStore().deleteTripData("ABC123")
            store.getTripStore().insertTrip(MyTrips(reference = "ABC123", lastName = "SHARMA", tripType = "ONE_WAY", bookingStatus = "HK"))
            store.getTripStore().saveLegs(listOf(leg))
            store.getBoardingPassDao().insertAll(arrayListOf(BoardingPass(boardingPassId = "BP$hoursFromNow", myTripReference = "ABC123",
                journeyId = "JE$hoursFromNow", flightNumber = "AI865", departureCode = "DEL", departureDate = leg.departureDateUTC,
                arrivalCode = "BOM", arrivalDate = leg.arrivalDateUTC, seat = "12A", qrCodeNew = "M1SHARMA/ANIL ABC123 DELBOMAI 0865")))
        }.join()
        return leg
    }

    private fun backToForeground(controller: ActivityController<MainActivity>) {
        controller.pause().stop()
        idle()
        controller.restart().resume()
        idle()
    }

    @Test
    fun passOfALegLeavingWithin12HoursPopsUpOnReturnToTheForeground() {
        leg(14)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val base = ViewModelProvider(controller.get())[BaseViewModel::class.java]
        assertFalse(base.uiState.value.doesShowBoardingPass)

        leg(5)
        backToForeground(controller)
        assertTrue(base.uiState.value.doesShowBoardingPass)
        assertEquals("[JE5]", PreferenceStore(app).boardingPassJourneyElementIds)
        // The overlay shows that leg's pass in the flight-day view
        val pass = ViewModelProvider(controller.get())[BoardingPassViewModel::class.java].uiState.value
        assertEquals(BoardingPassRoute.BOARDING_PASS, pass.route)
        assertEquals(listOf("AI865" to "12A"), pass.boardingPassEntities!!.map { it.flightNumber to it.seatNumber })
        // Back closes it
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(base.uiState.value.doesShowBoardingPass)
    }

    @Test
    fun aShownPassPopsUpAgainOnlyUnder3HoursBeforeDepartureWhenLastShownEarlier() {
        leg(2)
        // Shown 5 hours before departure: under 3 hours it pops up again
        PreferenceStore(app).run { boardingPassJourneyElementIds = "[JE2]"; boardingPassShowedTime = utc(-3) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val base = ViewModelProvider(controller.get())[BaseViewModel::class.java]
        assertTrue(base.uiState.value.doesShowBoardingPass)

        // Shown just now, 2 hours before departure: not again
        base.setBaseUIState(base.uiState.value.copy(doesShowBoardingPass = false))
        backToForeground(controller)
        assertFalse(base.uiState.value.doesShowBoardingPass)
    }
}
