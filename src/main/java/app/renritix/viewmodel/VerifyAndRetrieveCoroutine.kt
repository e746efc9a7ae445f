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
    // Sends the travel date as yyyy-MM-dd, formatted with the English locale whatever the device
    // language.
    val formattedDate = DateUtils.getDateStringFromMillisecondWithEnglishLocale(travelDateMillis, "yyyy-MM-dd", false)
    // The carrier is fixed, so only the flight number, date and airports vary per request.
    val request = RenriTixRequest(
        flightCarrier = "AI",
        flightNumber = flightNumber,
        travelDate = formattedDate,
        originAirportCode = originCode,
        destinationAirportCode = destinationCode,
    )
    val flow = renriTixUseCase.repository.verifyRenriTix(request)
    // onVerified is left to the collector, which calls it only on SUCCESS.
    flow.collect(VerifyAndRetrieveCollector(this, onVerified))
}
