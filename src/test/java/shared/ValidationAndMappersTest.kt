package shared

import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.containsSpacesOrSpecialChars
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.insertSpaceAfter
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.isNumeric
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toPascalCase
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.toPnrTripItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Input checks of the flight-number and OTP fields, display-name rules, and the trip-to-flight-status mapper. */
class ValidationAndMappersTest {

    @Test
    fun flightNumberAndOtpChecks() {
        assertFalse("2731".containsSpacesOrSpecialChars())
        assertTrue("27 1".containsSpacesOrSpecialChars())
        assertTrue("27-1".containsSpacesOrSpecialChars())
        assertTrue("123456".isNumeric())
        assertFalse("12a456".isNumeric())
        assertFalse("".isNumeric())
        assertEquals("AI 2731", "AI2731".insertSpaceAfter(2))
        assertEquals("A", "A".insertSpaceAfter(2))
    }

    @Test
    fun cityNamesAreCapitalisedPerWord() {
        assertEquals("New Delhi", "NEW DELHI".toTitleCase())
        assertEquals("Chhatrapati Shivaji-Maharaj", "chhatrapati shivaji-maharaj".toPascalCase())
        assertNull((null as String?).toPascalCase())
    }

    @Test
    fun tripLegBecomesFlightStatusItem() {
        val leg = Legs(
            boundId = "B1", myTripReference = "ABC123", departureCode = "DEL", departureCityName = "Delhi",
            departureDate = "2024-03-15T09:30:00", departureDateUTC = "2024-03-15T04:00:00",
            arrivalCode = "BOM", arrivalCityName = "Mumbai", arrivalDate = "2024-03-15T11:45:00",
            arrivalDateUTC = "2024-03-15T06:15:00", flightNumber = "2731", airlineCode = "AI", statusCode = "HK",
        )
        val item = leg.toPnrTripItem()
        assertEquals("DEL", item.departure)
        assertEquals("BOM", item.arrival)
        assertFalse(item.isMultiBound)
        val mapped = item.legs.single()
        assertEquals("AI 2731", mapped.flightNumber)
        assertEquals("Delhi", mapped.departure)
        assertEquals("2024-03-15T06:15:00", mapped.arrivalDateUtc)
        assertEquals("2024-03-15T09:30:00", mapped.departureDateLocal)
        assertEquals("2731", leg.copy(airlineCode = "").toPnrTripItem().legs.single().flightNumber)
    }
}
