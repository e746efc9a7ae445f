/*
 * Continues after the redemption check: when redemption is allowed, it gets the book-flight data
 * from the view model and passes it to navigateToBookFlight. A false flag, null data or a null
 * navigator means nothing happens.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData

internal class VoucherBookFlightCallback(
    private val navigateToBookFlight: ((VoucherBookFlightData) -> Unit)?,
    private val viewModel: VoucherListViewModel
) : (Boolean) -> Unit {
    override fun invoke(
        isRedemptionAllowed: Boolean
    ) {
        if (isRedemptionAllowed) {
            viewModel.getBookFlightData()?.let { navigateToBookFlight?.invoke(it) }
        }
    }
}
