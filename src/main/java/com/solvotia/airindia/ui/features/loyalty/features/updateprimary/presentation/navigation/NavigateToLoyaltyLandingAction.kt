/*
 * Exposes loyalty landing navigation as a no-argument callback that passes the held NavController
 * to navigateToLoyaltyLandingAndClearBackStack.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.ui.navigation.navigateToLoyaltyLandingAndClearBackStack

class NavigateToLoyaltyLandingAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navigateToLoyaltyLandingAndClearBackStack(navController)
    }
}
