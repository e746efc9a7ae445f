/*
 * Handles the flight-status button. After logging the click, it routes to FLIGHT_STATUS with a
 * PnrTypeData only when the scanned airline code is exactly "AI". A different or missing airline
 * code shows the not_offline_text toast instead.
 */
package aeye.scanresult

import android.content.Context
import android.widget.Toast
import analytics.AnalyticsTracker
import app.syrirex.interactor.AEyeExternalRoute
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.aeye.core.models.PnrTypeData
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState

class FlightStatusClickHandler(val context: Context, private val state: AEyeState, private val onResult: ((AEyeExternalRoute, Any) -> Unit)?) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            pageName = "A-Eye - Scan - Result",
            buttonName = "A-Eye - Scan - Show - FlightStatus",
            analyticsData = null,
            pageData = null
        )
        state.barcodeExtractedDetails?.airlineCode?.let { airlineCode ->
            if (airlineCode.contentEquals("AI")) {
                val pnr = state.barcodeExtractedDetails?.pnr
                val lastName = state.barcodeExtractedDetails?.lastName
                // If the code is "AI" but the PNR or last name is null, nothing happens: no
                // navigation and no toast.
                if (pnr != null && lastName != null) {
                    onResult?.invoke(
                        AEyeExternalRoute.FLIGHT_STATUS,
                        PnrTypeData(
                            pnr = pnr,
                            lastName = lastName
                        )
                    )
                }
            } else {
                Toast.makeText(context, R.string.not_offline_text, Toast.LENGTH_SHORT)
                    .show()
            }
        } ?: kotlin.run {
            // Reached when the details object or its airlineCode is null. It shows the same toast
            // as a non-matching airline code.
            Toast.makeText(context, R.string.not_offline_text, Toast.LENGTH_SHORT).show()
        }
    }
}
