/*
 * Callback that takes no input and calls navigateToLoyaltyLandingAndClearBackStack. That helper
 * moves to the loyalty landing screen and clears the back stack.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.ui.navigation.navigateToLoyaltyLandingAndClearBackStack

class EmailNavBranch6NavigateToLandingAndClear(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigateToLoyaltyLandingAndClearBackStack()
}
