/*
 * Exposes the jump to authentication after a phone change as a no-argument callback tied to one
 * NavController.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class NavigateToAuthenticationAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navigateToAuthenticationAfterSuccessfulPhoneChange(navController)
    }
}
