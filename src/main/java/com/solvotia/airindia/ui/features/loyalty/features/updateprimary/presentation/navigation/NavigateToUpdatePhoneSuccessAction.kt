/*
 * Turns update-phone success navigation into a no-argument callback that calls
 * navigateToUpdatePhoneSuccess with the held NavController.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class NavigateToUpdatePhoneSuccessAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navigateToUpdatePhoneSuccess(navController)
    }
}
