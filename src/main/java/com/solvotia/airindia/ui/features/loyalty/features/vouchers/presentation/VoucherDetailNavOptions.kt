/*
 * Navigation options that pop the back stack up to and including the claim detail screen, so that
 * screen is also removed.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavOptionsBuilder

internal object VoucherDetailNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(
            route = "Loyalty/claim_cabin_voucher_detail_screen",
            popUpToBuilder = EnablePopUpTo,
        )
    }
}
