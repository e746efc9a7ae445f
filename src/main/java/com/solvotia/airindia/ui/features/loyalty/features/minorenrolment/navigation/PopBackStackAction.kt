package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavController as m_2

class PopBackStackAction(private val navController: m_2):  () -> Unit {
    override fun invoke() {
        // Same call as CloseLinkFlow; keep the two consistent.
        navController.popBackStack()
    }
}
