package booking.mytrip

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.mytrip.usecase.MyTripUseCase
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.TripCardCheckInStateEnum
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A bound's check-in is done (resolveCheckInState's COMPLETED) only when every leg's passengers are checked in;
 * a delayed bound's card reads its rescheduled times.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class TripCheckInRulesTest {
    private fun leg(flight: String, element: String) = Legs(boundId = "B1", myTripReference = "ABC123", departureCode = "DEL",
        departureDate = "", departureDateUTC = "", arrivalCode = "BOM", arrivalDate = "", arrivalDateUTC = "",
        flightNumber = flight, airlineCode = "AI", statusCode = "HK", journeyElementIds = listOf(element))

    @Test
    fun checkInIsDoneOnlyWhenEveryLegIsCheckedIn() {
        val checkIns = listOf(CheckInTable(journeyElementId = "J1", myTripReference = "ABC123"),
            CheckInTable(journeyElementId = "J2", isCheckedIn = true, myTripReference = "ABC123"))
        // the connection's first leg still waits for check-in
        assertEquals(false, MyTripUseCase.isEveryLegCheckedIn(listOf(leg("AI665", "J1"), leg("AI671", "J2")), checkIns))
        assertEquals(true, MyTripUseCase.isEveryLegCheckedIn(listOf(leg("AI671", "J2")), checkIns))
    }

    @Test
    fun delayedBoundKeepsItsCheckInOpenByTheRescheduledTimes() {
        val now = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
        fun at(hours: Int) = DateUtils.subtractOrAddHoursFromDate(now, hours, "yyyyMMddHHmmss")!!
        // scheduled to land two hours ago; flight status moved it to depart in three hours
        val bound = Bounds(boundId = "B1", myTripReference = "ABC123", departureCode = "DEL", departureDateUtc = at(-4),
            localDepartureDate = at(-4), arrivalCode = "BOM", arrivalDateUtc = at(-2), localArrivalDate = at(-2),
            updatedDepartureDateUtc = at(3), updatedArrivalDateUtc = at(5))
        val trips = (ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent).myTripUseCaseProvider.get()
        val state = runBlocking { trips.getTripCardCheckInState(TripsData(boundsList = listOf(bound), legsList = listOf(leg("AI665", "J1")))) }
        assertEquals(TripCardCheckInStateEnum.AVAILABLE, state.checkInStatus)
    }
}
