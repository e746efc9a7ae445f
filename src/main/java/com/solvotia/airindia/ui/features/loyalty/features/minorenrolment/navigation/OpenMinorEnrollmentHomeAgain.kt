package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavDestination as K_2
import androidx.navigation.NavOptions as T_2
import androidx.navigation.NavController as m_2

/**
 * Same behaviour as OpenMinorEnrollmentHome; keep both in step if the pop target changes.
 */
class OpenMinorEnrollmentHomeAgain(private val navController: m_2): () -> Unit {
    override fun invoke() {
        navController.navigateToMinorEnrollment(
            // Pops back to the enrollment home route, removing it as well
            T_2(false, false, K_2.a_2.a("Loyalty/minor_enrollment_home").hashCode(), true, false, -1, -1, -1, -1).apply {
                j = "Loyalty/minor_enrollment_home"
            }
        )
    }
}
