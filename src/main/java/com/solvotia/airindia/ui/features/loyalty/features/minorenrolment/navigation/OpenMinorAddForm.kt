package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.navOptions
import androidx.navigation.NavController

class OpenMinorAddForm(private val navController: NavController): () -> Unit {
    override fun invoke() {
        navController.navigateToMinorAddForm(
            // Pops back to the enrollment form route, removing it as well
            navOptions { popUpTo("Loyalty/minor_enrollment_form") { inclusive = true } }
        )
    }
}
