package home

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Destination
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Origin
import com.solvotia.airindia.ui.features.home.domain.model.generateTimeForMandapa
import com.solvotia.airindia.ui.features.home.domain.model.getLatestDepartureArrivalData
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Home trip card's timeline follows the flight status, so a delayed flight moves its boarding and arrival times. */
class TripCardTimelineTest {
    @Test
    fun delayedFlightMovesTheTimeline() {
        val leg = Legs(
            boundId = "b1", myTripReference = "ABC123", departureCode = "DEL", departureDate = "20261220093000",
            departureDateUTC = "20261220040000", arrivalCode = "BOM", arrivalDate = "20261220113000",
            arrivalDateUTC = "20261220060000", flightNumber = "101", airlineCode = "AI", statusCode = "HK"
        )
        // Two hours late, as the flight-status service writes its times
        val status = Flight(
            flightNumber = "101",
            origin = Origin(airportCode = "DEL", updatedDepartureLocalTime = "2026-12-20T11:30:00", updatedDepartureTime = "2026-12-20T06:00:00Z"),
            destination = Destination(airportCode = "BOM", updatedArrivalLocalTime = "2026-12-20T13:30:00", updatedArrivalTime = "2026-12-20T08:00:00Z")
        )
        val timeline = leg.generateTimeForMandapa(false, "20261220030000", status.getLatestDepartureArrivalData())
        assertEquals("20261220060000", timeline.departureDateUTC)
        assertEquals("20261220050000", timeline.boardingStartsAtUTC)
        assertEquals("20261220133000", timeline.arrivalDateLocal)
        assertEquals("20261220090000", timeline.contextualCardEndTimeUTC)
    }
}
