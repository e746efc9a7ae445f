package booking

import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassRoute
import com.solvotia.airindia.ui.features.boardingpass.presentation.isLoaderVisible
import com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp
import start.idleMainLooper
import start.idleUntil

// From the start: the nav host's "Boarding Passes" route loads the trips that hold boarding
// passes and shows their list (not the loader): an upcoming and a past leg that hold passes.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BoardingPassesRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun idle() = idleMainLooper(30)

    @Test
    fun boardingPassesRouteShowsTheTripList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        thread {
            val db = (activity.application as AIApplication).generatedComponent().let { it as AppComponent }.database.get()
            db.getBoardingPassDao().insertAll(arrayListOf(BoardingPass(boardingPassId = "BP7", myTripReference = "ABC123", journeyId = "JE7", flightNumber = "AI101"),
                BoardingPass(boardingPassId = "BP6", myTripReference = "ABC123", journeyId = "JE6", flightNumber = "AI100")))
            for ((flight, date, id) in listOf(Triple("AI101", "20991220060000", "7"), Triple("AI100", "20200110060000", "6")))
                db.openHelper.writableDatabase.execSQL("INSERT INTO legs (bound_id, my_trip_reference, departure_code, departure_date, departure_date_utc, arrival_code, arrival_date, arrival_date_utc, flight_number, airline_code, status_code, journey_element_ids) VALUES ('B1', 'ABC123', 'DEL', ?, ?, 'BOM', ?, ?, ?, 'AI', 'HK', ?)",
                    arrayOf(date, date, date, date, flight, "[\"JE$id\"]"))
        }.join()
        val navController = StartApp().findNavController(activity)!!
        navController.navigate("Boarding Passes")
        idle()

        val entry = navController.currentBackStackEntry!!
        assertEquals("Boarding Passes", entry.destination.route)
        val viewModel = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory)[BoardingPassViewModel::class.java]
        val state = viewModel.uiState.value
        assertEquals(BoardingPassRoute.TRIPS_HAVING_BOARDING_PASS, state.route)
        assertEquals(listOf("AI101"), state.upcomingTrips!!.map { it.leg.flightNumber })
        assertEquals(listOf("AI100"), state.pastTrips!!.map { it.leg.flightNumber })
        assertFalse(isLoaderVisible(state))
    }

    // A checked-in trip added by PNR (as the add-trip form hands it on) has its pass
    // fetched from the back end and stored, and the route lists its flight; boarding is 45 minutes
    // before the local departure the pass shows, and the pass shows its sequence number.
    @Test
    fun addedCheckedInTripsPassIsFetchedAndListed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val component = (activity.application as AIApplication).generatedComponent() as AppComponent
        runBlocking { component.myTripUseCaseProvider.get().retrieveTripDetails("BPS321", null, "Iyer", null, null) }
        // The route's other load finds the leg too: the stored legs hold no pass ids, only the
        // journey element the pass names (an empty answer there blanked the list when it came last)
        val now = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
        // The refresh chain stores the pass after the trip comes back, so the read waits for it (at most 10 s).
        idleUntil(10_000) { runBlocking { component.myTripUseCaseProvider.get().getUpcomingTrips(now) } != null }
        assertEquals(listOf("887"), runBlocking { component.myTripUseCaseProvider.get().getUpcomingTrips(now) }!!.map { it.flightNumber })
        val navController = StartApp().findNavController(activity)!!
        navController.navigate("Boarding Passes")
        idle()

        val entry = navController.currentBackStackEntry!!
        val passes = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory)[BoardingPassViewModel::class.java]
        val state = passes.uiState.value
        assertEquals(listOf("887"), state.upcomingTrips!!.map { it.leg.flightNumber })
        var pass: BoardingPass? = null
        thread { pass = component.database.get().getBoardingPassDao().getByJourneyId("BPS321-1-1") }.join()
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        assertEquals(format.format(format.parse(pass!!.departureDate!!)!!.time - 45 * 60_000), pass!!.boardingDate)
        // Picking the leg shows its pass with the traveller's check-in sequence number
        val leg = state.upcomingTrips!!.single().leg
        passes.getBoardingPassesFromJourneyId(leg.journeyElementIds!!, leg)
        idle()
        assertEquals(listOf("001"), passes.uiState.value.boardingPassEntities!!.map { it.sequenceNumber })
    }
}
