/*
 * Callback that pops the top destination off the back stack, which returns to the previous screen.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class EmailNavBranch3PopBackStack(private val navController: NavController) : () -> Unit {
    override fun invoke(){
        navController.popBackStack()
    }
}
