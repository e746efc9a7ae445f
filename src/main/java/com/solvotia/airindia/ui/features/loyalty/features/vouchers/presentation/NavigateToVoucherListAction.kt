/*
 * Callable that, when invoked, calls the NavController extension navigateToCabinVoucherListScreen.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

internal class NavigateToVoucherListAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToCabinVoucherListScreen()
    }
}
