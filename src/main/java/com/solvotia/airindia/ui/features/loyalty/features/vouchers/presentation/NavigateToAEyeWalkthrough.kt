/*
 * Navigates to the walkthrough screen and pops the back stack down to the scanner screen while
 * keeping the scanner entry, so going back from the walkthrough lands on the scanner.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

internal class NavigateToAEyeWalkthrough(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(
            VoucherRoute.CABIN_VOUCHER_A_EYE_WALKTHROUGH_SCREEN
        ) {
            popUpTo(
                VoucherRoute.CABIN_VOUCHER_AEYE_SCANNER_SCREEN
            ) {
                inclusive = false
            }
        }
    }
}
