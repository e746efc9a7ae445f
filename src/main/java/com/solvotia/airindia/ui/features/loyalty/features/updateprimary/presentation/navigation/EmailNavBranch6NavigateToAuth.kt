/*
 * Callback that takes no input and calls navigateToAuthenticationAfterSuccessfulEmailChange on the
 * NavController it holds.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class EmailNavBranch6NavigateToAuth(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigateToAuthenticationAfterSuccessfulEmailChange()
}
