/*
 * Callable that stores a URL and header in the shared view model and then navigates to the voucher
 * web view screen.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal class OpenVoucherWebViewAction(
    private val sharedViewModel: VoucherSharedViewModel,
    private val navController: NavController
) : (String, String) -> Unit {
    override fun invoke(url: String, header: String) {
        // The values are stored before navigating, so they are already in the shared model when
        // the destination is created.
        sharedViewModel.setWebViewHeaderAndUrl(url, header)
        navController.navigateToVoucherWebViewScreen()
    }
}
