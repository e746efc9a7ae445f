/*
 * Input callback that forwards each last-name value unchanged to
 * VoucherSharedViewModel.setLastNameState, with no trimming or validation here.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal class SetLastNameStateAction(
    private val sharedViewModel: VoucherSharedViewModel,
) : (String) -> Unit {
    override fun invoke(lastName: String) {
        sharedViewModel.setLastNameState(lastName)
    }
}
