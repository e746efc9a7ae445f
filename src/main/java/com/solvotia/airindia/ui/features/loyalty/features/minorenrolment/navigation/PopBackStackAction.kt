/*
 * A no-argument callback that pops the current destination off the NavController's back stack.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController):  () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
