/*
 * Confirms a pending delete: passes the request held in the shared dialog state to the delete
 * handler, then sets that state back to null.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest

internal class ConfirmDeleteLambda(
    private val onDeleteMyBagsCardRequest:
        (BaggageTrackerMyBagsCardDeleteRequest) -> Unit,
    private val showDeleteConfirmDialogWithData: MutableState<BaggageTrackerMyBagsCardDeleteRequest?>,
) : () -> Unit {
    override fun invoke() {
        // Requires a pending request; a null state throws here before the handler runs.
        onDeleteMyBagsCardRequest(showDeleteConfirmDialogWithData.value!!)
        showDeleteConfirmDialogWithData.value = null
    }
}
