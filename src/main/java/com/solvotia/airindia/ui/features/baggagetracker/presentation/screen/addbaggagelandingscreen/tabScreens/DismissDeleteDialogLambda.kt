/*
 * Cancels a pending delete by setting the shared dialog state to null, without calling any delete
 * handler.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest

internal class DismissDeleteDialogLambda(
    private val showDeleteConfirmDialogWithData: MutableState<BaggageTrackerMyBagsCardDeleteRequest?>,
) : () -> Unit {
    override fun invoke() {
        showDeleteConfirmDialogWithData.value = null
    }
}
