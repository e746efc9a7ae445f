/*
 * Navigation options that clear the back-stack entries above the eye scanner route, keeping that
 * route's own entry through DisablePopUpTo.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavOptionsBuilder

internal object EyeScannerNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(
            route = "Loyalty/cabin_voucher_a_eye_scanner",
            popUpToBuilder = DisablePopUpTo,
        )
    }
}
