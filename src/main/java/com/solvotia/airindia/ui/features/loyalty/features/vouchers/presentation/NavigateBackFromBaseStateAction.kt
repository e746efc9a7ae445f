/*
 * Adapts a navigation controller into a no-argument callback that pops the current destination
 * from the back stack.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

internal class NavigateBackFromBaseStateAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
