/*
 * Works the same as PopBackStackAction: each call pops one back stack entry and ignores whether
 * anything was popped.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class PopBackStackSecondAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
