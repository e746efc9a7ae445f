/*
 * Wraps the navigateToCabinVoucherList extension as a no-argument function object bound to one
 * NavController.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

private class NavigateToCabinVoucherList(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateToCabinVoucherList()
    }
}
