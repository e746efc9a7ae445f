/*
 * Shows a web page for voucher screens by passing the shared view model's url and header to the
 * common WebView, with web view events ignored.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel
import com.solvotia.airindia.ui.ui.BaseUIState

@Composable
fun VoucherWebViewScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    sharedViewmodel: VoucherSharedViewModel,
    onBackPress: () -> Unit
) {
    // The same updateBaseUIState lambda is passed as both setBaseUIState and updateBaseUIState.
    WebView(
        baseUIState = baseUIState,
        setBaseUIState = updateBaseUIState,
        updateBaseUIState = updateBaseUIState,
        url = sharedViewmodel.url,
        pageHeader = sharedViewmodel.header,
        onBackPressed = onBackPress,
        onWebViewEvent = { _, _ -> }
    )
}
