/*
 * Handles the baggage-tracker button on the scan-result screen. It logs the click to analytics,
 * reads the PNR and last name from the barcode details in the shared state, and passes them to the
 * caller's onResult callback as PnrTypeData under the BAGGAGE_TRACKER route.
 */
package aeye.scanresult

import android.content.Context
import analytics.AnalyticsTracker
import app.syrirex.interactor.AEyeExternalRoute
import com.solvotia.airindia.ui.features.aeye.core.models.PnrTypeData
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState

class BaggageTrackerClickHandler(
    context: Context,
    private val state: AEyeState,
    private val onResult: ((AEyeExternalRoute, Any) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            pageName = "A-Eye - Scan - Result",
            buttonName = "A-Eye - Scan - Show - BaggageTracker",
            analyticsData = null,
            pageData = null
        )
        // Both values come from the same nullable details object, so if that object is null both
        // are null.
        val pnr = state.barcodeExtractedDetails?.pnr
        val lastName = state.barcodeExtractedDetails?.lastName

        // Navigation needs both values. Otherwise the click is tracked but nothing else happens,
        // and the user sees no message.
        if (pnr != null && lastName != null) {
            onResult?.invoke(
                AEyeExternalRoute.BAGGAGE_TRACKER,
                PnrTypeData(
                    pnr = pnr,
                    lastName = lastName,
                )
            )
        }
    }
}
