package app.flight.bookingcompare

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassTypeResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// The rules by which a new search is matched against a stored recent search.
class RecentSearchMatchTest {
    private fun route(from: String, to: String) = Pair(AirportDetails(airportCode = from), AirportDetails(airportCode = to))

    @Test
    fun airportListsMatchOnTheLegsBothHold() {
        val stored = FlightBookingDetails(airportList = listOf(route("DEL", "BOM"), route("BOM", "MAA")))
        assertTrue(AirportListMatcher(stored)(FlightBookingDetails(airportList = listOf(route("DEL", "BOM")))))
        assertFalse(AirportListMatcher(stored)(FlightBookingDetails(airportList = listOf(route("DEL", "BLR")))))
        // a stored search without airports matches only a search without airports
        assertFalse(AirportListMatcher(FlightBookingDetails())(FlightBookingDetails(airportList = listOf(route("DEL", "BOM")))))
        assertTrue(AirportListMatcher(FlightBookingDetails())(FlightBookingDetails()))
    }

    @Test
    fun cabinAndConcessionNamesIgnoreCase() {
        val stored = FlightBookingDetails(
            classType = ClassType(className = "Economy"),
            concessionDetails = ConcessionDetails(concessionId = 1, title = "Student"),
        )
        val typed = FlightBookingDetails(
            classType = ClassType(className = "ECONOMY"),
            concessionDetails = ConcessionDetails(concessionId = 2, title = "student"),
        )
        assertTrue(ClassTypeMatcher(stored)(typed))
        assertTrue(ConcessionTitleMatcher(stored)(typed))
        assertFalse(ClassTypeMatcher(stored)(FlightBookingDetails(classType = ClassType(className = "Business"))))
        assertFalse(ConcessionTitleMatcher(stored)(FlightBookingDetails()))
    }

    @Test
    fun passengersDatesAndPaymentMustBeEqual() {
        val stored = FlightBookingDetails(passengerDetails = Triple(2, 1, 0), selectedDates = listOf(Pair(1L, 5L)), payBy = "C")
        assertTrue(PassengerDetailsMatcher(stored)(stored.copy()))
        assertFalse(PassengerDetailsMatcher(stored)(stored.copy(passengerDetails = Triple(2, 0, 1))))
        assertFalse(SelectedDatesMatcher(stored)(stored.copy(selectedDates = listOf(Pair(1L, null)))))
        assertFalse(PayByMatcher(stored)(stored.copy(payBy = "M")))
    }

    @Test
    fun classTypesFromTheServiceKeepTheirPosition() {
        val values = listOf(
            ClassTypeResponse.ResponsePayload.DomainValue(ClassTypeResponse.ResponsePayload.DomainValue.Attributes("ECOFLEX", "Economy", "ECONOMY"), 7),
            null,
            ClassTypeResponse.ResponsePayload.DomainValue(ClassTypeResponse.ResponsePayload.DomainValue.Attributes("BUSFLEX", "Business", "BUSINESS"), 9),
        )
        val types = values.toClassTypes()
        assertEquals(3, types.size)
        assertEquals(listOf(0, 1, 2), types.map { it.classIndex })
        assertEquals(9, types[2].classId)
        assertEquals("BUSINESS", types[2].classValue)
        assertNull(types[1].className)
    }
}
