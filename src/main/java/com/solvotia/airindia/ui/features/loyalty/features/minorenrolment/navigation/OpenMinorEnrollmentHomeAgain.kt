package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.navOptions
import androidx.navigation.NavController

/**
 * Same behaviour as OpenMinorEnrollmentHome; keep both in step if the pop target changes.
 */
class OpenMinorEnrollmentHomeAgain(private val navController: NavController): () -> Unit {
    override fun invoke() {
        navController.navigateToMinorEnrollment(
            // Pops back to the enrollment home route, removing it as well
            navOptions { popUpTo("Loyalty/minor_enrollment_home") { inclusive = true } }
        )
    }
}
