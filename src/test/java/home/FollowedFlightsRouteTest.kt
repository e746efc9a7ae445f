package home

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Destination
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Origin
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.LocalDate
import java.time.ZoneId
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

/** Home refreshes the flights followed earlier and shows their live status; one that arrived over an hour ago leaves Home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FollowedFlightsRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun homeRefreshesFollowedFlightsAndDropsArrivedOnes() {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        OnBoardingRepository(app).setUserOnBoarded(true)
        val repository = (app.generatedComponent() as AppComponent).flightStatusRepository.get()
        val today = LocalDate.now(ZoneId.of("Asia/Kolkata"))
        // AI865 DEL-BOM (06:00) of yesterday and of tomorrow, followed with the state they had then
        for (day in listOf(today.minusDays(1), today.plusDays(1))) runBlocking {
            val stale = Flight(flightNumber = "865", origin = Origin(airportCode = "DEL", departureLocalTime = "${day}T06:00:00"),
                destination = Destination(airportCode = "BOM", arrivalTime = "${day}T02:40:00Z"), flightState = "UPCOMING")
            repository.insertFlightDataIntoDB(FlightData(listOf(stale), "$day", 0, "departure", "865-$day-departure", "865"))
            repository.updateIsFollow("865-$day-departure", true)
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val followed = {
            StartApp().findNavController(activity)?.currentBackStackEntry?.takeIf { it.destination.route == "Home" }
                ?.let { ViewModelProvider(it)[HomeViewModel::class.java].getUiState().value.followedFlights }
                ?.map { it.flights?.single()?.let { flight -> flight.origin?.departureLocalTime to flight.flightState } }
        }
        idleUntil { followed()?.singleOrNull()?.second == "SCHEDULED" }
        assertEquals(listOf("${today.plusDays(1)}T06:00:00" to "SCHEDULED"), followed())
    }
}
