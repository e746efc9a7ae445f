/*
 * A third identical pop callback; each call removes at most one entry and ignores the Boolean
 * result of popBackStack.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class PopBackStackThirdAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
