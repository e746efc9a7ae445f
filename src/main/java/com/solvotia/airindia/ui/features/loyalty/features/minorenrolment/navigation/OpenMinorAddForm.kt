package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavDestination as K_2
import androidx.navigation.NavOptions as T_2
import androidx.navigation.NavController as m_2

class OpenMinorAddForm(private val navController: m_2): () -> Unit {
    override fun invoke() {
        navController.navigateToMinorAddForm(
            // Pops back to the enrollment form route, removing it as well
            T_2(false, false, K_2.a_2.a("Loyalty/minor_enrollment_form").hashCode(), true, false, -1, -1, -1, -1).apply {
                // Must stay identical to the route string passed above, since both name the pop
                // target.
                j = "Loyalty/minor_enrollment_form"
            }
        )
    }
}
