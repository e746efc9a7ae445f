/*
 * Starts a flight search after logging the search tap to analytics. When voucher booking data is
 * present, it builds a summary of the first route, the first selected date and the first voucher.
 * It also builds a nested map filled by buildVoucherDataMap, and attaches both maps as extra
 * analytics data. The search itself goes through startFlightSearch with the trip type, the UI
 * state and the search callback.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import android.content.Context

import analytics.AnalyticsTracker

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.helper.enums.getAEMEventName
import com.solvotia.airindia.ui.core.helper.enums.getAEMPageName
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState

import analytics.AnalyticsCategory

import java.util.HashMap
import java.util.LinkedList

import kotlin.Pair

internal class SearchFlightAction(
    private val uiState: BookFlightUIState,
    private val tripType: TripType,
    private val context: Context,
    private val searchFlight: (FlightBookingDetails) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Track voucher data if exists
        var voucherData: Map<String, String?>? = null
        var voucherFlightData: HashMap<String, HashMap<String, String>>? = null

        // Without voucher data both maps stay null. travelType and payByOption are fixed strings
        // whatever the route is.
        uiState.voucherBookFlightData?.let { voucherBookFlight ->
            voucherData = mapOf(
                "origin" to uiState.flightBookingDetails.airportList?.firstOrNull()?.first?.airportCode,
                "destination" to uiState.flightBookingDetails.airportList?.firstOrNull()?.second?.airportCode,
                "departureDate" to uiState.flightBookingDetails.selectedDates.firstOrNull()?.first
                    ?.fromTimestampToDate(),
                "travelType" to "Domestic",
                "flightClass" to voucherBookFlight.selectedVouchers?.firstOrNull()?.className,
                "voucherCode" to voucherBookFlight.selectedVouchers?.firstOrNull()?.voucherId,
                "payByOption" to "Voucher",
            )
            // The new empty map is handed to buildVoucherDataMap and that same instance is kept,
            // so any entries come from that call.
            voucherFlightData = hashMapOf<String, HashMap<String, String>>().also {
                buildVoucherDataMap(uiState.flightBookingDetails, it)
            }
        }

        val aemPageName = tripType.getAEMPageName("Book Flight")
        val aemEventName = tripType.getAEMEventName("Search Flights")
        // extraData is null unless voucher data was present, because voucherFlightData is set only
        // inside that branch.
        AnalyticsTracker.trackLinkClick(
            aemPageName,
            aemEventName,
            "",
            null,
            true,
            extraData = voucherFlightData?.let { flightData ->
                mapOf("voucherData" to (voucherData ?: emptyMap()), "voucherFlightData" to flightData)
            },
        )

        LinkedList<Pair<AirportDetails?, AirportDetails?>>().apply {
            add(
                Pair(
                    uiState.flightBookingDetails.airportList?.firstOrNull()?.first,
                    uiState.flightBookingDetails.airportList?.firstOrNull()?.second
                )
            )
        }
        // Start flight search
        startFlightSearch(
            tripType = tripType,
            uiState = uiState,
            searchFlight = searchFlight,
        )
    }
}

// Helper extension for date formatting
private fun Long.fromTimestampToDate(): String? = try {
    // The value is read as milliseconds since the epoch and formatted in the default locale and
    // time zone, so 0L gives 01/01/1970 in a UTC zone.
    val date = java.util.Date(this)
    val format = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault())
    format.format(date)
} catch (e: Exception) {
    // Any formatting exception is printed and becomes a null departureDate in the voucher summary.
    e.printStackTrace()
    null
}
