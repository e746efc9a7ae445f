package com.solvotia.airindia.ui.features.loyalty.presentaion.claimhistory

import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import java.util.Locale

/**
 * For a rejected claim, shows the bottom sheet with the first warning title,
 * or the first error title when the claim has no warnings.
 */
private class TripStatusItemRejectedAction(
    private val item: ClaimHistoryResponse.ResponsePayload.ClaimHistoryData,
    private val onBottomSheetVisibleChange: (visible: Boolean, text: String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A claim with no process report or any other status does nothing.
        if (
            item.processReport?.status?.uppercase(Locale.ROOT) == "REJECTED"
        ) {
            var issueTitles =
                item.processReport?.issues?.filter {
                    it.category == "WARNING"
                }?.map { it.title }

            // Error titles are used only when the issues list exists but holds no warnings; a null
            // list stays null.
            if (issueTitles != null && issueTitles.isEmpty()) {
                issueTitles = item.processReport?.issues?.filter {
                    it.category == "ERROR"
                }?.map { it.title }
            }

            // With no title found, the sheet still opens with an empty text.
            val issueName = issueTitles?.firstOrNull() ?: ""
            onBottomSheetVisibleChange(
                true,
                issueName
            )
        }
    }
}
