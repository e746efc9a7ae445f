/*
 * Carries the two ways into the baggage tracker interactor: a set of scanned tag numbers or one
 * chosen PNR, each with a back-press callback.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.ui

sealed class BaggageTrackerInteractorArgs {
    data class FromAIEyeScanResult(
        val tags: Set<String>,
        val onBackPressed: () -> Unit,
    ) : BaggageTrackerInteractorArgs()

    data class FromAIEyeJourneyPicker(
        val pnr: BaggageTrackerUIData.PnrData,
        val onBackPressed: () -> Unit,
    ) : BaggageTrackerInteractorArgs()
}
