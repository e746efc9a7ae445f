/*
 * Draws one claim-history row of a lazy list by its index, passing that claim and the shared
 * loyalty UI state to TripStatusItem.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimhistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState

import z4.c_2

class TripStatusScreensItem(
    private val list: c_2<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>,
    private val uiState: LoyaltyLandingUiState,
    private val onBottomSheetVisibleChange: (visible: Boolean, message: String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // When list.c gives null for this index, the row draws nothing.
        list.c(index)?.let { item ->
            val callback = remember(onBottomSheetVisibleChange) {
                TripStatusScreensItemCallback(onBottomSheetVisibleChange)
            }
            TripStatusItem(
                item = item,
                uiState = uiState,
                onBottomSheetVisibleChange = callback
            )
        }
    }
}
