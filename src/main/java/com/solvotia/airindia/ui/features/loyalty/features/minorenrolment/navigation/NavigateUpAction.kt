/*
 * Wraps navigateUp as a no-argument callback, and ignores the Boolean it returns about whether
 * navigation happened.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavController

internal class NavigateUpAction(val `$navController`: NavController) : Function0<Unit> {
    override fun invoke() {
        this.`$navController`.navigateUp()
    }
}
