/*
 * Works the same as NavigateToUpdatePhoneFailureAction: each message is passed to
 * navigateToUpdatePhoneFailure together with the held NavController.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class NavigateToUpdatePhoneFailureSecondAction(private val navController: NavController) : (String) -> Unit {
    override fun invoke(message: String) {
        navigateToUpdatePhoneFailure(navController, message)
    }
}
