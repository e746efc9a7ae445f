/*
 * Handles the check-in button on the scan-result screen. It logs the click to analytics, then
 * passes the barcode's PNR and last name to onResult under the WEB_CHECK_IN route.
 */
package aeye.scanresult

import android.content.Context
import analytics.AnalyticsTracker
import app.syrirex.interactor.AEyeExternalRoute
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState

class CheckInClickHandler(
    context: Context,
    private val state: AEyeState,
    private val onResult: ((AEyeExternalRoute, Any) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            pageName = "A-Eye - Scan - Result",
            buttonName = "A-Eye - Scan - Show - CheckIn",
            analyticsData = null,
            pageData = null
        )
        val pnr = state.barcodeExtractedDetails?.pnr
        val lastName = state.barcodeExtractedDetails?.lastName

        if (pnr != null && lastName != null) {
            // Unlike the baggage and flight-status handlers, this payload is a Pair of (pnr,
            // lastName), not PnrTypeData, so the receiver of this route must cast the Any to
            // match.
            onResult?.invoke(
                AEyeExternalRoute.WEB_CHECK_IN,
                (pnr to lastName)
            )
        }
    }
}
