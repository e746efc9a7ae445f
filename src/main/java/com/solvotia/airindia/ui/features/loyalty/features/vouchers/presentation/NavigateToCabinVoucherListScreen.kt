/*
 * Wraps the navigateToCabinVoucherListScreen extension as a no-argument function object bound to a
 * single NavController.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

private class NavigateToCabinVoucherListScreen(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateToCabinVoucherListScreen()
    }
}
