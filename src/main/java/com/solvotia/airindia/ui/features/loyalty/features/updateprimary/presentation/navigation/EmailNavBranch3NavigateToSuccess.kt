/*
 * Callback that takes no input and opens the update-email success screen through
 * navigateToUpdateEmailSuccess.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class EmailNavBranch3NavigateToSuccess(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigateToUpdateEmailSuccess()
}
