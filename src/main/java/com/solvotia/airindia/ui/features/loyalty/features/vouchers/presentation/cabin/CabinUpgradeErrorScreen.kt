/*
 * Shows an error screen for a failed cabin upgrade claim by PNR, choosing a title and description
 * from the API error code in uiState. The chosen text is rendered inside CabinVoucherDetailView,
 * which also receives voucher details read from the shared view model. Back and cancel are passed
 * through as callbacks, and the retry button navigates back to the PNR entry screen.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.ClaimByPnrUIState
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.CabinUpgradeErrorsScreenComponent
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.CabinVoucherDetailView
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel
import com.solvotia.airindia.ui.ui.BaseUIState

@Composable
fun CabinUpgradeErrorScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    onBackClick: () -> Unit,
    onCancelClick: () -> Unit,
    uiState: ClaimByPnrUIState,
    sharedViewmodel: VoucherSharedViewModel,
    navigateToPNREntryScreen: () -> Unit,
    navigateToVoucherListScreen: () -> Unit
) {

    // Initialize title and description
    var title = ""
    // For any error code other than the two handled below, both strings stay empty, so the
    // component shows a blank title and description.
    var description = ""

    // Set title and description based on error code
    if (uiState.apiErrorCode == "LOY-422005") {
        // stringResource is composable, so the text is resolved during composition and follows the
        // current locale and configuration.
        title = stringResource(R.string.pnr_already_upgraded_title)
        description = stringResource(R.string.pnr_already_upgraded_description)
    } else if (uiState.apiErrorCode == "LOY-422004") {
        title = stringResource(R.string.upgrade_unavailable_due_to_travel_time_title)
        // The eligibility time from the error response fills the description's format argument
        // after DateUtils.convertDateTime; if the response, its field or the time is null, an
        // empty string is converted instead.
        description = stringResource(
            R.string.upgrade_unavailable_due_to_travel_time_description,
            DateUtils.convertDateTime(
                uiState.pnrInfoErrorResponse?.field?.upgradeEligibilityTime ?: ""
            )
        )
    }

    // Fetch data from the shared ViewModel
    val vouchername = sharedViewmodel.memberShipName
    // These values are read once per composition from the shared view model and passed by
    // position, so their order must match CabinVoucherDetailView's leading parameters.
    val remainingtrips = sharedViewmodel.memberShipId
    val selectedvoucherid = sharedViewmodel.selectedVoucherId
    val vocuherexpirydate = sharedViewmodel.selectedVoucherExpiryDate

    // Display cabin upgrade errors content to users.
    CabinVoucherDetailView(
        vouchername,
        remainingtrips,
        selectedvoucherid,
        vocuherexpirydate,
        uiState = uiState,
        // Content for the cabin upgrade errors view: the error title and message
        view = {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The icon is fixed, and only the title and description vary with the error code.
                CabinUpgradeErrorsScreenComponent(
                    icon = R.drawable.card_background_gray,
                    title = title,
                    description = description
                )
            }
        },
        baseUIState = baseUIState,
        updateBaseUIState = updateBaseUIState,
        showInfoIcon = false,
        onBackClick = onBackClick,
        onCloseClick = onCancelClick,
        showRetryButton = true, // Display the retry button
        onRetry = navigateToPNREntryScreen
    )
}
