/*
 * Callable that records the chosen voucher's ID and expiry date in the shared view model, then
 * navigates to the voucher details route.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal class SelectVoucherAction(
    private val sharedViewModel: VoucherSharedViewModel,
    private val navController: NavController
) : (String, String) -> Unit {
    override fun invoke(voucherId: String, expiryDate: String) {
        // Both setters run before navigate, so the details screen's destination is created with
        // the selection already stored.
        sharedViewModel.setSelectedVoucherId(voucherId)
        sharedViewModel.setSelectedVoucherExpiryDate(expiryDate)
        navController.navigate("Loyalty/cabin_voucher_details_screen")
    }
}
