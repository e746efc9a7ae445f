/*
 * A no-argument callback that calls navigateToMinorAddSuccess on the NavController with the
 * otpRequestFrom string fixed at construction.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavController

class NavigateToAddSuccess(private val navController: NavController, private val otpRequestFrom: String): () -> Unit {
    override fun invoke() {
        navController.navigateToMinorAddSuccess(otpRequestFrom)
    }
}
