/*
 * Adapts a (String) -> Unit callback to update-phone failure navigation, passing the given message
 * on unchanged with the held NavController.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class NavigateToUpdatePhoneFailureAction(private val navController: NavController) : (String) -> Unit {
    override fun invoke(message: String) {
        navigateToUpdatePhoneFailure(navController, message)
    }
}
