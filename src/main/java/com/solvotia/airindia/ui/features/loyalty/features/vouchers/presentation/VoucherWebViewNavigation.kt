package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

/**
 * Callback that takes a url and header and opens the voucher web view screen.
 */
internal class VoucherWebViewNavigation(
    private val navController: NavController,
) : (
    String,
    String,
) -> Unit {
    override fun invoke(
        url: String,
        header: String,
    ) {
        navController.navigateToVoucherWebViewScreen()
    }
}
