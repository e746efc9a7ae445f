/*
 * Pushes the PNR entry route with default options on each call, popping nothing, so every
 * invocation adds another back-stack entry.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

private class NavigateToPnrEntry(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(
            VoucherRoute.CABIN_VOUCHER_PNR_ENTRY_SCREEN
        )
    }
}
