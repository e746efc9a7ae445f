package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

/**
 * Callback that takes a url and header, hands them to the shared view model and opens the voucher
 * web view screen.
 */
internal class VoucherWebViewNavigation(
    private val sharedViewModel: VoucherSharedViewModel,
    private val navController: NavController,
) : (
    String,
    String,
) -> Unit {
    override fun invoke(
        url: String,
        header: String,
    ) {
        sharedViewModel.setWebViewHeaderAndUrl(url, header)
        navController.navigateToVoucherWebViewScreen()
    }
}
