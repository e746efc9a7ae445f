package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

/**
 * Callback form of the cabin voucher list route, bound to one NavController.
 */
internal class CabinVoucherListNavigation(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navigateToCabinVoucherListScreen(navController)
    }
}
