/*
 * Turns scanned barcode details into a trip lookup. When details are present, invokeSuspend clears
 * route data, stores the PNR and last name (blank when null), then sends the request.
 */
package flightstatus.screen

import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest

class BarcodeSubmitEffect(
    private val details: BarcodeExtractedDetails?,
    private val onRequest: (RefreshTripRequest) -> Unit,
    private val onPnrAndLastName: (String, String) -> Unit,
    private val onSubmit: () -> Unit
) {
    suspend fun invokeSuspend() {
        details?.let {
            // The request keeps the raw nullable values; only the stored pair falls back to empty
            // strings.
            val flightStatusRequest = RefreshTripRequest(details.pnr, details.lastName)
            val pnr = details.pnr ?: ""
            val lastName = details.lastName ?: ""
            onSubmit()
            onPnrAndLastName(pnr, lastName)
            // And finally call onRequest
            onRequest(flightStatusRequest)
        }

    }
}
