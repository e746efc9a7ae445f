/*
 * Shows the details of one cabin voucher by passing the member name, member ID, selected voucher
 * ID and expiry date held in the shared voucher view model to CabinVoucherDetailView, along with
 * the caller's UI state and navigation callbacks. A preview renders the same view with fixed
 * sample values.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.CabinVoucherDetailView
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel
import com.solvotia.airindia.ui.ui.BaseUIState

@Composable
fun CabinVoucherDetailsScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    onBackClick: () -> Unit,
    sharedViewmodel: VoucherSharedViewModel,
    navigateToWebView: (String, String) -> Unit,
    showHowToUse:Boolean =false,
    navigateToPNREntryScreen: () -> Unit
) {
    // Fires the page-load event under this name; the preview does not call it.
    OnPageLoadEvent(pageName = "Cabin Voucher Detail")
    // The first four arguments are positional, so their order must match the view's parameter
    // order.
    CabinVoucherDetailView(
        sharedViewmodel.memberShipName,
        sharedViewmodel.memberShipId,
        sharedViewmodel.selectedVoucherId,
        sharedViewmodel.selectedVoucherExpiryDate,
        baseUIState = baseUIState,
        updateBaseUIState = updateBaseUIState,
        onBackClick = onBackClick,
        showHowToUse = showHowToUse,
        navigateToWebView = navigateToWebView,
        navigateToPNREntryScreen = navigateToPNREntryScreen
    )
}

@Preview(showBackground = true)
@Composable
fun CabinVoucherDetailScreenPreview(
    onButtonClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    navigateToWebView: (String, String) -> Unit = { _, _ -> }
) {
    // showHowToUse and navigateToWebView are not passed here, so the view's defaults apply.
    CabinVoucherDetailView(
        "Alex Morgan",
        "345 678 890",
        "1234325",
        "25 Dec 2023",
        baseUIState = BaseUIState(),
        updateBaseUIState = {},
        onBackClick = onBackClick,
        navigateToPNREntryScreen = {}
    )
}
