/*
 * Records a delete request in the shared dialog state, making it the request that the confirm
 * callback will pass on.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest

internal class ShowDeleteDialogLambda(
    private val showDeleteConfirmDialogWithData: MutableState<BaggageTrackerMyBagsCardDeleteRequest?>,
) : (BaggageTrackerMyBagsCardDeleteRequest) -> Unit {
    override fun invoke(deleteRequest: BaggageTrackerMyBagsCardDeleteRequest) {
        // Overwrites any request still pending, so only the latest one is kept.
        showDeleteConfirmDialogWithData.value = deleteRequest
    }
}
