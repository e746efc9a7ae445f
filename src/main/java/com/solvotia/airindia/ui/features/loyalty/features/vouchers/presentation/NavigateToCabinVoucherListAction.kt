/*
 * Turns a navigation controller into a no-argument callback that delegates to the cabin voucher
 * list navigation extension.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

internal class NavigateToCabinVoucherListAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateToCabinVoucherListScreen()
    }
}
