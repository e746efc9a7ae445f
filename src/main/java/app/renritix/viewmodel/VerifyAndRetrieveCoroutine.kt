/*
 * Builds a flight lookup request from the user's inputs and collects the repository's result flow.
 * VerifyAndRetrieveCollector writes each result into the statement state and calls onVerified on
 * success.
 */
package app.renritix.viewmodel

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.RenriTixRequest

internal suspend fun RenriTixViewModel.verifyAndRetrieve(
    flightNumber: String,
    travelDateMillis: Long,
    originCode: String,
    destinationCode: String,
    onVerified: () -> Unit,
) {
    // The epoch-millisecond travel date becomes a "yyyy-MM-dd" string in an English locale, the
    // form placed in the request's departureDate.
    val formattedDate = DateUtils.getDateStringFromMillisecondWithEnglishLocale(travelDateMillis, "yyyy-MM-dd", false)
    val request = RenriTixRequest(
        carrierCode = "AI",
        flightNumber = flightNumber,
        departureDate = formattedDate,
        origin = originCode,
        destination = destinationCode,
    )
    // Unlike the email call, this request carries no access token.
    val flow = renriTixUseCase.repository.verifyAndRetrieve(request)
    flow.collect(VerifyAndRetrieveCollector(this, onVerified))
}
