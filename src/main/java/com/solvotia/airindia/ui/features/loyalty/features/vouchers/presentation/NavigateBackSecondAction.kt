/*
 * Exposes back navigation as a plain function value: invoking it pops one entry from the
 * controller's back stack.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

internal class NavigateBackSecondAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
