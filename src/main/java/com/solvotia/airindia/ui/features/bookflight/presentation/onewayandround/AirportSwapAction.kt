/*
 * Swaps the chosen origin and destination airports when both are set, and does nothing if either
 * is null. Unless the booking pays by points, it first passes the current destination's code to
 * the swap callback, with a loading handler that forwards to showLoading. It then hands the
 * reversed pair to the selection callback and passes the old origin's code to the
 * destination-image callback.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState

import payment.PaymentOption
import payment.PaymentOptionMapper

internal class AirportSwapAction(
    private val originAirport: AirportDetails?,
    private val destinationAirport: AirportDetails?,
    private val uiState: BookFlightUIState,
    private val updateAirportSwapClick: (String, (Boolean) -> Unit) -> Unit,
    private val onAirportSelection: (AirportDetails?, AirportDetails?) -> Unit,
    private val updateDestinationAirportImage: (String) -> Unit,
    private val showLoading: (Boolean) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (originAirport != null && destinationAirport != null) {
            // Points bookings skip only the swap callback and its loading toggle, and the swap
            // still happens.
            if (uiState.flightBookingDetails.payBy != PaymentOptionMapper.toPayBy(PaymentOption.POINT))
                updateAirportSwapClick(
                    destinationAirport.airportCode,
                    ShowLoadingAction(showLoading)
                )
            // The order is reversed here, so the old destination becomes the first argument.
            onAirportSelection(destinationAirport, originAirport)
            updateDestinationAirportImage(originAirport.airportCode)
        }
    }
}
