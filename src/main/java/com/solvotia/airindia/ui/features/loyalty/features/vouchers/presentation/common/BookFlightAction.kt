/*
 * Callable click handler that gates book-flight navigation on the view model's redemption check.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData

internal class BookFlightAction(
    private val viewModel: VoucherListViewModel,
    private val navigateToBookFlight: ((VoucherBookFlightData?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            // Navigation runs inside the callback, so nothing happens if redemption is denied or
            // navigateToBookFlight is null.
            checkRedemptionAllowedAndProceed { redemptionAllowed ->
                if (redemptionAllowed) {
                    navigateToBookFlight?.invoke(getBookFlightData())
                }
            }
        }
    }
}
