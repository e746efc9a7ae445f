/*
 * Handles a tap on a payment mode for the book-flight screen. It logs the choice to analytics and
 * then either applies the new mode or asks for confirmation through shared Compose state. A move
 * from points to cash or cash-plus-points with any airport chosen stores the target option in the
 * clear-airport dialog state. A move to points while a non-default concession or a promo code is
 * set fills the title and message resource ids and stores the option in the concession alert
 * state.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import android.content.Context

import analytics.AnalyticsTracker

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.helper.enums.getAEMEventName
import com.solvotia.airindia.ui.core.helper.enums.getAEMPageName
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState

import analytics.AnalyticsCategory

import app.flight.bookingcompare.ConcessionDefaults

import payment.PaymentOption

internal class PaymentOptionSelectAction(
    private val tripType: TripType,
    private val context: Context,
    private val selectedPaymentOption: PaymentOption,
    private val originAirport: AirportDetails?,
    private val destinationAirport: AirportDetails?,
    private val onPaymentModeChanged: (PaymentOption) -> Unit,
    private val uiState: BookFlightUIState,
    private val showClearAirportDialogue: MutableState<PaymentOption?>,
    private val removedAlertTitle: MutableIntState,
    private val removedAlertMessage: MutableIntState,
    private val showConcessionAlertDialog: MutableState<PaymentOption?>,
) : Function1<PaymentOption, Unit> {
    override fun invoke(paymentOption: PaymentOption) {
        val aemPageName = tripType.getAEMPageName("Book Flight")
        val aemEventName = tripType.getAEMEventName(
            when (paymentOption) {
                PaymentOption.CASH -> "Cash"
                PaymentOption.POINT -> "Points"
                PaymentOption.CASH_PLUS_POINT -> "Cash Plus Points"
            }
        )
        AnalyticsTracker.trackLinkClick(
            aemPageName,
            aemEventName,
            "",
            null,
            false,
        )

        when (paymentOption) {
            PaymentOption.CASH, PaymentOption.CASH_PLUS_POINT -> {
                // Only a switch away from points with at least one airport set asks first. For
                // example, POINT to CASH with only an origin chosen shows the dialog, while CASH
                // to CASH_PLUS_POINT applies at once.
                if (selectedPaymentOption == PaymentOption.POINT && (originAirport != null || destinationAirport != null)) {
                    showClearAirportDialogue.value = paymentOption
                } else {
                    onPaymentModeChanged(paymentOption)
                }
            }

            PaymentOption.POINT -> {
                // Choosing points while already on points changes nothing beyond the analytics
                // call.
                if (selectedPaymentOption != PaymentOption.POINT) {
                    // A concession counts only when it is non-null and differs from the default
                    // one. The checks run from the combined case down, so having both set shows
                    // the combined alert rather than the concession-only one.
                    if (uiState.flightBookingDetails.concessionDetails != null && uiState.flightBookingDetails.concessionDetails != ConcessionDefaults.defaultConcession && !uiState.flightBookingDetails.promoCode.isNullOrBlank()) {
                        removedAlertTitle.intValue = R.string.promo_and_concession_alert
                        removedAlertMessage.intValue = R.string.promo_and_concession_alert_message
                        showConcessionAlertDialog.value = paymentOption
                    } else if (uiState.flightBookingDetails.concessionDetails != null && uiState.flightBookingDetails.concessionDetails != ConcessionDefaults.defaultConcession) {
                        removedAlertTitle.intValue = R.string.concession_alert
                        removedAlertMessage.intValue = R.string.concession_alert_message
                        showConcessionAlertDialog.value = paymentOption
                    } else if (!uiState.flightBookingDetails.promoCode.isNullOrBlank()) {
                        removedAlertTitle.intValue = R.string.promo_code_alert
                        removedAlertMessage.intValue = R.string.promo_code_alert_message
                        showConcessionAlertDialog.value = paymentOption
                    } else
                        onPaymentModeChanged(paymentOption)
                }
            }
        }

    }
}
