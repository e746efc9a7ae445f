package booking

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.multicity.buildFlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.multicity.getAddFlightButtonEnabled
import com.solvotia.airindia.ui.features.bookflight.presentation.multicity.isSearchButtonEnabled
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.PaymentOptionSelectAction
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.checkButtonEnabled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.PaymentOption

// The rules the booking form's sections rest on: when Find Flights is enabled (one-way/round trip
// and multi-city), how the multi-city legs become a search, and how the pay-by switch guards a
// change to points.
@RunWith(RobolectricTestRunner::class)
class BookFlightFormRulesTest {
    private val del = AirportDetails(airportCode = "DEL")
    private val bom = AirportDetails(airportCode = "BOM")
    private val dxb = AirportDetails(airportCode = "DXB")

    @Test
    fun findFlightsNeedsBothAirportsADateAndNoAirportError() {
        val ready = BookFlightUIState(flightBookingDetails = FlightBookingDetails(airportList = listOf(del to bom), selectedDates = listOf(1_700_000_000_000L to null)))
        assertTrue(checkButtonEnabled(ready, showAirportSelectionError = false))
        assertFalse(checkButtonEnabled(ready, showAirportSelectionError = true))
        val noDate = BookFlightUIState(flightBookingDetails = FlightBookingDetails(airportList = listOf(del to bom)))
        assertFalse(checkButtonEnabled(noDate, showAirportSelectionError = false))
        val noDestination = BookFlightUIState(flightBookingDetails = FlightBookingDetails(airportList = listOf(del to null), selectedDates = listOf(1L to null)))
        assertFalse(checkButtonEnabled(noDestination, showAirportSelectionError = false))
    }

    @Test
    fun multiCityLegsGateSearchAndAddingAndBecomeOneSearch() {
        val legs = linkedMapOf<Int, Triple<AirportDetails?, AirportDetails?, Long?>>(1 to Triple(del, bom, 10L), 2 to Triple(bom, null, 20L))
        assertFalse(isSearchButtonEnabled(legs))
        assertFalse(getAddFlightButtonEnabled(legs))
        legs[2] = Triple(bom, bom, 20L)
        assertFalse("a leg to its own airport", isSearchButtonEnabled(legs))
        legs[2] = Triple(bom, dxb, 20L)
        assertTrue(isSearchButtonEnabled(legs))
        assertTrue(getAddFlightButtonEnabled(legs))

        val search = buildFlightBookingDetails(legs, Triple(2, 1, 0), null)
        assertEquals(TripType.MULTI_CITY, search.tripType)
        assertEquals(listOf(del to bom, bom to dxb), search.airportList)
        assertEquals(listOf(10L to null, 20L to null), search.selectedDates)
        assertEquals(Triple(2, 1, 0), search.passengerDetails)
    }

    @Test
    fun switchingToPointsWithAPromoCodeWaitsForTheAlertAndLeavingPointsAsksToClearAirports() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val changed = mutableListOf<PaymentOption>()
        val clearAirports = mutableStateOf<PaymentOption?>(null)
        val alert = mutableStateOf<PaymentOption?>(null)
        val title = mutableIntStateOf(0)
        val message = mutableIntStateOf(0)
        fun action(selected: PaymentOption, promo: String?) = PaymentOptionSelectAction(
            TripType.ONE_WAY, context, selected, del, bom, { changed += it },
            BookFlightUIState(flightBookingDetails = FlightBookingDetails(promoCode = promo)),
            clearAirports, title, message, alert
        )

        action(PaymentOption.CASH, "SAVE10")(PaymentOption.POINT)
        assertEquals(PaymentOption.POINT, alert.value)
        assertEquals(R.string.promo_code_alert, title.intValue)
        assertEquals(R.string.promo_code_alert_message, message.intValue)
        assertTrue(changed.isEmpty())

        action(PaymentOption.CASH, null)(PaymentOption.POINT)
        assertEquals(listOf(PaymentOption.POINT), changed)

        action(PaymentOption.POINT, null)(PaymentOption.CASH)
        assertEquals(PaymentOption.CASH, clearAirports.value)
        assertEquals(listOf(PaymentOption.POINT), changed)
    }
}
