package p6.mytrip

import app.mytrip.usecase.MyTripUseCase
import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import org.junit.Assert.assertEquals
import org.junit.Test

/** A bound's check-in is done (resolveCheckInState's COMPLETED) only when every leg's passengers are checked in. */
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
}
