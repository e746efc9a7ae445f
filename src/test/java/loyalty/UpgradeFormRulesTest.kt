package loyalty

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.isAirportSelectionValid
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.validateBookingReference
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.validateDateField
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the upgrade form (and the view model's buttonValidation) apply before the eligibility call. */
class UpgradeFormRulesTest {
    @Test
    fun bookingReferenceTakesLettersAndDigitsOnly() {
        assertTrue(validateBookingReference("AB12CD"))
        assertFalse(validateBookingReference("AB-12C"))
    }

    @Test
    fun travelDateMustBeARealYearMonthDay() {
        assertTrue(validateDateField("2026-02-28"))
        assertFalse(validateDateField("2026-13-01"))
        assertFalse(validateDateField("28/02/2026"))
    }

    @Test
    fun sameAirportAtBothEndsIsRefused() {
        val del = AirportDetails(airportCode = "DEL")
        assertFalse(isAirportSelectionValid(del, AirportDetails(airportCode = "DEL")))
        assertTrue(isAirportSelectionValid(del, AirportDetails(airportCode = "BOM")))
    }
}
