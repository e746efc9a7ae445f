/*
 * Callable that sets the shared view model's voucher claim status to false through
 * updateVoucherClaimStatusWithoutUIUpdate.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal class ClearVoucherClaimStatusAction(
    private val sharedViewModel: VoucherSharedViewModel
) : () -> Unit {
    override fun invoke() {
        sharedViewModel.updateVoucherClaimStatusWithoutUIUpdate(false)
    }
}
