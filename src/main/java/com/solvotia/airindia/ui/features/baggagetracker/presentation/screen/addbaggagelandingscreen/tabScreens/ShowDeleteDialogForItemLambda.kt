/*
 * Stores the given delete request in the shared dialog state, where the confirm and dismiss
 * callbacks later read and reset it.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest

internal class ShowDeleteDialogForItemLambda(
    private val showDeleteConfirmDialogWithData: MutableState<BaggageTrackerMyBagsCardDeleteRequest?>,
) : (BaggageTrackerMyBagsCardDeleteRequest) -> Unit {
    override fun invoke(deleteRequest: BaggageTrackerMyBagsCardDeleteRequest) {
        // A later call before either of them replaces the earlier request.
        showDeleteConfirmDialogWithData.value = deleteRequest
    }
}
