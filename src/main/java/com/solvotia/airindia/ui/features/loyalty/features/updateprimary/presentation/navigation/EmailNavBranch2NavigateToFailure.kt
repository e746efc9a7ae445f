/*
 * Callback that passes an error message to navigateToUpdateEmailFailure, which opens the
 * update-email failure screen with that text.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class EmailNavBranch2NavigateToFailure(private val navController: NavController) : (String) -> Unit {
    override fun invoke(message: String) {
        navController.navigateToUpdateEmailFailure(message)
    }
}
