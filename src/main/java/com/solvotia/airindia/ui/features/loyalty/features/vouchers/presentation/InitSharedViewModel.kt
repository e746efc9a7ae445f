/*
 * Hands the given base UI state to the shared voucher viewmodel's init, and as a suspend extension
 * on CoroutineScope it is called from a coroutine.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import kotlinx.coroutines.CoroutineScope
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel
import com.solvotia.airindia.ui.ui.BaseUIState

internal suspend fun CoroutineScope.initSharedViewModel(
    sharedViewmodel: VoucherSharedViewModel,
    baseUIState: BaseUIState
) {
    sharedViewmodel.init(baseUIState)
}
