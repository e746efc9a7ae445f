/*
 * Behaves the same as NavigateToPnrEntry: it pushes the PNR entry route with default options and
 * pops nothing from the back stack.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

private class NavigateToPnrEntryAlt(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(
            VoucherRoute.CABIN_VOUCHER_PNR_ENTRY_SCREEN
        )
    }
}
