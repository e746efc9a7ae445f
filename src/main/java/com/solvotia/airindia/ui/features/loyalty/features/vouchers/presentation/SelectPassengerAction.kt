/*
 * Callable that passes the given PassengerDetail to the shared view model's
 * updateSelectedPassenger. It does not navigate, so the selection is only recorded in the shared
 * model.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerDetail
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal class SelectPassengerAction(
    private val sharedViewModel: VoucherSharedViewModel
) : (PassengerDetail) -> Unit {
    override fun invoke(selectedPassenger: PassengerDetail) {
        sharedViewModel.updateSelectedPassenger(selectedPassenger)
    }
}
