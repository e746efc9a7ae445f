package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal class VoucherWebViewAction(
    private val sharedViewModel: VoucherSharedViewModel,
    private val navController: NavController,
) : (String, String) -> Unit {
    override fun invoke(url: String, header: String) {
        // The url and header go into the shared view model first, because the navigation call
        // below carries no arguments.
        sharedViewModel.setWebViewHeaderAndUrl(url, header)
        navigateToVoucherWebViewScreen(navController = navController)
    }
}
