/*
 * Input callback that passes each PNR value unchanged to VoucherSharedViewModel.setPnrState, with
 * no trimming or validation here.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal class SetPnrStateAction(
    private val sharedViewModel: VoucherSharedViewModel,
) : (String) -> Unit {
    override fun invoke(pnr: String) {
        sharedViewModel.setPnrState(pnr)
    }
}
